/*
 * Precomputes a 256-entry gamma lookup table, then applies it to the red, green and blue bytes of
 * ARGB pixels while leaving alpha unchanged.
 */
package unnamed;

public class GammaCorrectionTable {

    private static final boolean DEBUG = false;

    private final int[] lookup = new int[256];

    public GammaCorrectionTable(double aGamma, double aTheta) {
        for (int i = 0; i < 256; i++) {
            int value = i;
            int gammaValue = computeGamma(value, aGamma, aTheta);
            lookup[i] = gammaValue;
        }
    }

    /**
     * The exponent is aGamma / aTheta. For example, gamma 2 and theta 1 map 128 to round(255 ×
     * 0.50196²) = round(64.25) = 64, while 0 and 255 stay fixed for any positive exponent.
     */
    private int computeGamma(int value, double aGamma, double aTheta) {
        return (int) Math.round(255.0 * Math.pow(value / 255.0, aGamma / aTheta));
    }

    /**
     * anIndex must be 0–255; any other value throws ArrayIndexOutOfBoundsException.
     */
    public int lookupValue(int anIndex) {
        int value = lookup[anIndex];
        return value;
    }

    public int correct(int anARGB) {
        int gammaCorrectedValue = 0;

        // rearrange
        int alpha = anARGB & 0xff000000;
        int red = anARGB >> 0x10 & 0xff;
        int green = anARGB >> 0x08 & 0xff;
        int blue = anARGB >> 0x00 & 0xff;

        // adjust
        red = lookupValue(red);
        green = lookupValue(green);
        blue = lookupValue(blue);

        gammaCorrectedValue = alpha |
                (0xff & red) << 0x10 |
                (0xff & green) << 0x08 |
                (0xff & blue) << 0x00;
        return gammaCorrectedValue;
    }
}

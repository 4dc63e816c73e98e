// A tone curve the demosaic kernel applies; its static methods stand in for a hidden-string decoder (hand the argument back).
package unnamed;

public class ColorTransform {
    // The curve sampled over the 16-bit range; a plain curve maps each value to itself
    private short[] samples = new short[0];

    /**
     * Returns a new table and leaves this one's samples unchanged; sample i is map of i scaled
     * onto 0..65535, e.g. size 3 gives inputs 0, 32767 and 65535.
     */
    public ColorTransform build(int size) {
        ColorTransform table = new ColorTransform();
        table.samples = new short[size];
        for (int i = 0; i < size; i++) {
            // Math.max keeps size 1 from dividing by zero; results above 32767 wrap to negative
            // shorts, so readers should mask them with 0xFFFF.
            table.samples[i] = (short) map((int) (i * 65535L / Math.max(1, size - 1)));
        }
        return table;
    }

    public int map(int value) {
        return value;
    }

    /**
     * Returns a copy, so callers can't change the stored curve.
     */
    public short[] toShortArray() {
        return samples.clone();
    }

    /**
     * Returns the argument cast to String; a non-String argument throws ClassCastException.
     */
    public static String xorString(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}

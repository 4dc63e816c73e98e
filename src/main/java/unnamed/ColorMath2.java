/*
 * Converts CMYK and CIE L*a*b* values to packed opaque ARGB ints, with alpha in the top byte and
 * blue in the lowest.
 */
package unnamed;

/**
 * Converts colors of other color spaces to ARGB.
 */
public final class ColorMath2 {
    private ColorMath2() {
    }

    /** CMYK, each 0..255, to opaque ARGB. */
    public static int toArgb(int c, int m, int y, int k) {
        double black = k / 255.0;
        // Each channel is 255 times one minus its ink plus black, with the ink sum capped at 1;
        // e.g. c 0 and k 128 give red 127.
        int red = (int) Math.round(255 * (1 - Math.min(1, c / 255.0 * (1 - black) + black)));
        int green = (int) Math.round(255 * (1 - Math.min(1, m / 255.0 * (1 - black) + black)));
        int blue = (int) Math.round(255 * (1 - Math.min(1, y / 255.0 * (1 - black) + black)));
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }

    /** CIE L*a*b* (L 0..255 for 0..100, a and b signed) to opaque ARGB, D65 white. */
    public static int toRgb(int l, int a, int b) {
        // L is scaled to 0..100 and turned into the f values of the L*a*b* definition, which
        // labInverse maps back to XYZ relative to the white point.
        double fy = (l * 100.0 / 255.0 + 16) / 116.0;
        double fx = fy + a / 500.0;
        double fz = fy - b / 200.0;
        double x = 0.95047 * labInverse(fx);
        double y = labInverse(fy);
        double z = 1.08883 * labInverse(fz);
        int red = gamma(3.2406 * x - 1.5372 * y - 0.4986 * z);
        int green = gamma(-0.9689 * x + 1.8758 * y + 0.0415 * z);
        int blue = gamma(0.0557 * x - 0.2040 * y + 1.0570 * z);
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }

    private static double labInverse(double f) {
        double cube = f * f * f;
        // Below the cube threshold the linear segment is used instead of the cube.
        return cube > 0.008856 ? cube : (f - 16.0 / 116.0) / 7.787;
    }

    private static int gamma(double linear) {
        // sRGB transfer: a linear segment for small values and a power curve above it; results are
        // clipped to 0..1 before scaling, so each channel is always 0..255.
        double v = linear > 0.0031308 ? 1.055 * Math.pow(linear, 1 / 2.4) - 0.055 : 12.92 * linear;
        return (int) Math.round(Math.max(0, Math.min(1, v)) * 255);
    }
}

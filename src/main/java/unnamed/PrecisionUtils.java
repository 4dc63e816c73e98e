/*
 * Compares doubles by their distance in the ordered sequence of representable values, not by their
 * absolute difference.
 */
package unnamed;

/**
 * Comparison of doubles by the number of representable values between them.
 */
public final class PrecisionUtils {

    private PrecisionUtils() {
    }

    // true if at most maxUlps doubles lie between x and y (NaN equals nothing)
    public static boolean equalsWithinUlps(final double x, final double y, final int maxUlps) {
        if (Double.isNaN(x) || Double.isNaN(y)) {
            return false;
        }
        long xBits = Double.doubleToLongBits(x);
        long yBits = Double.doubleToLongBits(y);
        // Negative doubles have the sign bit set; remapping them to Long.MIN_VALUE − bits makes
        // long order match numeric order, so −0.0 and +0.0 both become 0.
        if (xBits < 0) {
            xBits = Long.MIN_VALUE - xBits;
        }
        if (yBits < 0) {
            yBits = Long.MIN_VALUE - yBits;
        }
        if ((xBits < 0) != (yBits < 0)) {
            // the difference of two longs of opposite sign may not fit in a long
            return (double) Math.abs(xBits) + Math.abs(yBits) <= maxUlps;
        }
        return Math.abs(xBits - yBits) <= maxUlps;
    }
}

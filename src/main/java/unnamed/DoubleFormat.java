/*
 * Formats a double for display; no instances can be made.
 */
package unnamed;

/**
 * Writes a number as a formula shows it: whole numbers without a fraction.
 */
public final class DoubleFormat {

    public static String format(double value) {
        // Whole values below 1e15 in size print as a long, so 3.0 gives "3" and -0.0 gives "0";
        // 2.5, 1e15, NaN and the infinities go to Double.toString.
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        return Double.toString(value);
    }

    private DoubleFormat() {
    }
}

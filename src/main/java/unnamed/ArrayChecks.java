/*
 * Independent static numeric helpers with no shared state: comparisons, logs, distance, an
 * ordering check and integer arithmetic that throws on overflow instead of wrapping.
 */
package unnamed;

public class ArrayChecks {
    /**
     * NaN counts as equal to NaN here, and 0.0 equals -0.0 through ==.
     */
    public static boolean sameValue(double x, double y) {
        return x == y || (Double.isNaN(x) && Double.isNaN(y));
    }

    public static boolean sameValue(float x, float y) {
        return x == y || (Float.isNaN(x) && Float.isNaN(y));
    }

    public static int hash(double value) {
        return Double.hashCode(value);
    }

    /**
     * Gives log(n!) through logGamma(n + 1): n = 3 gives log 6.
     */
    public static double factorialLog(int n) {
        return Gamma2.logGamma(n + 1.0);
    }

    public static double logBase(double base, double x) {
        return Math.log(x) / Math.log(base);
    }

    // Euclidean distance between two points
    public static double distance(int[] p1, int[] p2) {
        double sum = 0;
        // Loops over p1's length, so p2 needs at least that many entries; any extra entries are
        // ignored.
        for (int i = 0; i < p1.length; i++) {
            double dp = p1[i] - p2[i];
            sum += dp * dp;
        }
        return Math.sqrt(sum);
    }

    // the values must be strictly increasing
    public static void checkOrder(double[] values) {
        for (int i = 1; i < values.length; i++) {
            // Equal neighbours fail too; the message gets the later value first, then the earlier
            // one.
            if (values[i] <= values[i - 1]) {
                throw ExceptionFactory.create(ErrorMessages2.NOT_STRICTLY_INCREASING, values[i], values[i - 1]);
            }
        }
    }

    // greatest common divisor, positive; an overflow (a result of 2^31) throws
    public static int gcd(int a, int b) {
        // Working in long lets the absolute value of Integer.MIN_VALUE exist: gcd(MIN_VALUE, 0) is
        // 2^31, so toIntExact throws ArithmeticException. Two zeros give 0.
        long x = Math.abs((long) a);
        long y = Math.abs((long) b);
        while (y != 0) {
            long t = x % y;
            x = y;
            y = t;
        }
        return Math.toIntExact(x);
    }

    public static int multiplyChecked(int x, int y) {
        return Math.multiplyExact(x, y);
    }

    public static int addChecked(int x, int y) {
        return Math.addExact(x, y);
    }

    public static int subtractChecked(int x, int y) {
        return Math.subtractExact(x, y);
    }
}

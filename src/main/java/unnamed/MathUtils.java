/*
 * Static pass-throughs to java.lang.Math: each method calls the matching Math function with its
 * arguments unchanged, so results, precision and special cases are exactly Math's. Some are the
 * same call under two names: maxInt and max(int, int), and round and roundDouble.
 */
package unnamed;

public final class MathUtils {
    public static double abs(double x) {
        return Math.abs(x);
    }

    public static double tanh(double x) {
        return Math.tanh(x);
    }

    public static double sinh(double x) {
        return Math.sinh(x);
    }

    public static double ulp(double x) {
        return Math.ulp(x);
    }

    public static double max(double a, double b) {
        // Returns NaN if either argument is NaN; max(-0.0, 0.0) gives 0.0.
        return Math.max(a, b);
    }

    public static double exp(double x) {
        return Math.exp(x);
    }

    public static double log(double x) {
        return Math.log(x);
    }

    public static double floor(double x) {
        return Math.floor(x);
    }

    public static double ceil(double x) {
        return Math.ceil(x);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static double sin(double x) {
        return Math.sin(x);
    }

    public static double cos(double x) {
        return Math.cos(x);
    }

    public static double tan(double x) {
        return Math.tan(x);
    }

    public static double sqrt(double x) {
        // Negative input gives NaN.
        return Math.sqrt(x);
    }

    public static double log1p(double x) {
        return Math.log1p(x);
    }

    public static double pow(double x, double y) {
        // pow(x, 0) is 1.0 for every x, NaN included.
        return Math.pow(x, y);
    }

    public static int maxInt(int a, int b) {
        return Math.max(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static long round(double x) {
        // Rounds halves toward positive infinity: 2.5 gives 3 and -2.5 gives -2; NaN gives 0.
        return Math.round(x);
    }

    public static int magnitude(int x) {
        // Integer.MIN_VALUE has no positive int, so it comes back unchanged and still negative.
        return Math.abs(x);
    }

    public static double asin(double x) {
        return Math.asin(x);
    }

    public static double acos(double x) {
        return Math.acos(x);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static long roundDouble(double x) {
        return Math.round(x);
    }

    private MathUtils() {
    }
}

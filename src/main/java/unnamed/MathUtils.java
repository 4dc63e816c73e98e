package unnamed;

public final class MathUtils {
    public static double abs(double x) {
        return Math.abs(x);
    }

    public static double max(double a, double b) {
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

    private MathUtils() {
    }
}

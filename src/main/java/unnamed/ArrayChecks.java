package unnamed;

public class ArrayChecks {
    public static double factorialLog(int n) {
        return Gamma2.logGamma(n + 1.0);
    }

    public static double logBase(double base, double x) {
        return Math.log(x) / Math.log(base);
    }

    // Euclidean distance between two points
    public static double distance(int[] p1, int[] p2) {
        double sum = 0;
        for (int i = 0; i < p1.length; i++) {
            double dp = p1[i] - p2[i];
            sum += dp * dp;
        }
        return Math.sqrt(sum);
    }
}

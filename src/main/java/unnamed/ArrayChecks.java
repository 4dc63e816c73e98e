package unnamed;

public class ArrayChecks {
    public static double factorialLog(int n) {
        return Gamma2.logGamma(n + 1.0);
    }

    public static double logBase(double base, double x) {
        return Math.log(x) / Math.log(base);
    }
}

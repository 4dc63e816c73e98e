/*
 * Static numeric helpers: the hyperbolic cosine, and the binomial coefficient computed in doubles.
 */
package unnamed;

public final class NumericFunctions {
    private NumericFunctions() {
    }

    /** The hyperbolic cosine. */
    public static double transform(double d) {
        return Math.cosh(d);
    }

    /** The number of ways to choose k of n items; NaN where k is out of 0..n. */
    public static double compute(int n, int k) {
        if (n < 0 || k < 0 || n < k) {
            return Double.NaN;
        }
        double result = 1;
        int low = Math.min(n - k, k);
        // Multiplies max(k, n-k)+1 through n, then divides by 2 through the smaller of k and n-k;
        // for n=5 and k=2 this gives 4*5=20, then 20/2=10.
        for (int i = Math.max(n - k, k); i < n; i++) {
            result *= i + 1;
        }
        for (int i = 2; i <= low; i++) {
            result /= i;
        }
        return result;
    }
}

/*
 * Computes the variance in two passes, dividing by n − 1 when biasCorrected is set and by n
 * otherwise.
 */
package unnamed;

public class Estimator {
    private final boolean biasCorrected;

    public Estimator(boolean biasCorrected) {
        this.biasCorrected = biasCorrected;
    }

    // Two-pass variance: squared deviations from the mean, less the rounding error of their sum
    public double variance(double[] values) {
        int n = values.length;
        // Empty input gives NaN, and a single value gives 0.
        if (n == 0) {
            return Double.NaN;
        }
        if (n == 1) {
            return 0.0;
        }
        double mean = new CountStat().mean(values);
        double squares = 0.0;
        double sum = 0.0;
        for (double v : values) {
            double dev = v - mean;
            squares += dev * dev;
            sum += dev;
        }
        // Example: {1, 2, 3} has mean 2, squares 2 and sum 0, so the result is 2 / 2 = 1
        // bias-corrected or 2 / 3 otherwise.
        return (squares - sum * sum / n) / (biasCorrected ? n - 1.0 : n);
    }
}

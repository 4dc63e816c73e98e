/*
 * Computes an arithmetic mean in two passes over the array; an empty array gives NaN.
 */
package unnamed;

public class CountStat {
    // Sample mean, refined by the mean deviation from the first estimate
    public double mean(double[] values) {
        int n = values.length;
        if (n == 0) {
            return Double.NaN;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double mean = sum / n;
        double correction = 0.0;
        for (double v : values) {
            // In exact arithmetic the deviations sum to zero, so the correction only offsets
            // rounding in the first sum; for 1, 2, 3 the mean is 2 and the correction is 0.
            correction += v - mean;
        }
        return mean + correction / n;
    }
}

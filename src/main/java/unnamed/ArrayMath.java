/*
 * Array statistics built on one another: the sample variance reuses the sum of squared deviations,
 * which reuses the mean.
 */
package unnamed;

/**
 * Statistics of an array of values.
 */
public final class ArrayMath {

    // not a number without values
    public static double average(double[] values) {
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        return sum / values.length;
    }

    public static double sumOfSquaredDeviations(double[] values) {
        double mean = average(values);
        double sum = 0;
        for (double v : values) {
            sum += (v - mean) * (v - mean);
        }
        return sum;
    }

    // the variance of a sample; not a number for fewer than two values
    public static double aggregate(double[] values) {
        // Divides by n - 1: for [1, 2, 3] the mean is 2, the squared deviations sum to 2, and 2 /
        // 2 = 1.
        return sumOfSquaredDeviations(values) / (values.length - 1);
    }

    private ArrayMath() {
    }
}

/*
 * Takes the mean first, then the average of |v - mean|, so {1, 3, 5} has mean 3, deviations 2, 0
 * and 2, and gives 4/3.
 */
package unnamed;

/**
 * The average absolute deviation from the mean.
 */
public final class KindESelector extends QuantityKinds {

    @Override
    public double apply(double[] values) {
        double mean = ArrayMath.average(values);
        double sum = 0;
        for (double v : values) {
            sum += Math.abs(v - mean);
        }
        return sum / values.length;
    }
}

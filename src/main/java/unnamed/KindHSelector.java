/*
 * Forwards to ArrayMath, so {1, 3, 5} gives 4 + 0 + 4 = 8.
 */
package unnamed;

/**
 * The sum of squared deviations from the mean.
 */
public final class KindHSelector extends QuantityKinds {

    @Override
    public double apply(double[] values) {
        return ArrayMath.sumOfSquaredDeviations(values);
    }
}

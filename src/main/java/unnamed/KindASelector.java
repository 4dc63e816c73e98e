/*
 * Takes the square root of the squared deviations divided by n - 1, so {2, 4} gives sqrt(2 / 1),
 * about 1.414.
 */
package unnamed;

/**
 * The standard deviation of a sample (SUBTOTAL 7); not a number for fewer than two values.
 */
public final class KindASelector extends QuantityKinds {

    @Override
    public double apply(double[] values) {
        return Math.sqrt(ArrayMath.sumOfSquaredDeviations(values) / (values.length - 1));
    }
}

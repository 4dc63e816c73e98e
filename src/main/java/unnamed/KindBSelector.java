/*
 * Adds the values in order, so an empty array gives 0 and {1, 2, 3} gives 6.
 */
package unnamed;

/**
 * The sum (SUBTOTAL 9).
 */
public final class KindBSelector extends QuantityKinds {

    @Override
    public double apply(double[] values) {
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        return sum;
    }
}

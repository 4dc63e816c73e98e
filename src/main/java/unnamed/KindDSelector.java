/*
 * Starts at 1 and multiplies in turn, so an empty array gives 1 and {2, 3, 4} gives 24.
 */
package unnamed;

/**
 * The product (SUBTOTAL 6).
 */
public final class KindDSelector extends QuantityKinds {

    @Override
    public double apply(double[] values) {
        double product = 1;
        for (double v : values) {
            product *= v;
        }
        return product;
    }
}

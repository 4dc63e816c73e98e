/*
 * Minimum over an array of doubles.
 */
package unnamed;

/**
 * The smallest value (SUBTOTAL 5); 0 without values.
 */
public final class ShiftKindSelector extends QuantityKinds {

    @Override
    public double apply(double[] values) {
        // Starting at positive infinity lets the first value win; an empty array skips the loop
        // and returns the 0 seed.
        double min = values.length > 0 ? Double.POSITIVE_INFINITY : 0;
        for (double v : values) {
            min = Math.min(min, v);
        }
        return min;
    }
}

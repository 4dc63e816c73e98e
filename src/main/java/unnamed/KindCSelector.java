/*
 * Starts at negative infinity so that all-negative input works, so {-3, -1} gives -1; Math.max
 * lets any NaN win.
 */
package unnamed;

/**
 * The largest value (SUBTOTAL 4); 0 without values.
 */
public final class KindCSelector extends QuantityKinds {

    @Override
    public double apply(double[] values) {
        double max = values.length > 0 ? Double.NEGATIVE_INFINITY : 0;
        for (double v : values) {
            max = Math.max(max, v);
        }
        return max;
    }
}

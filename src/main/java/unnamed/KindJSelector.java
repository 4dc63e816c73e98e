/*
 * Squares each value and adds it, so an empty array gives 0 and {1, 2} gives 5.
 */
package unnamed;

/**
 * The sum of squares.
 */
public final class KindJSelector extends QuantityKinds {

    @Override
    public double apply(double[] values) {
        double sum = 0;
        for (double v : values) {
            sum += v * v;
        }
        return sum;
    }
}

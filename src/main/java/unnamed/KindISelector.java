/*
 * Sorts a copy so the caller's array keeps its order; an odd count takes the middle value, an even
 * count averages the two middle ones, so {4, 1, 3, 2} gives 2.5.
 */
package unnamed;

/**
 * The median.
 */
public final class KindISelector extends QuantityKinds {

    @Override
    public double apply(double[] values) {
        double[] sorted = values.clone();
        java.util.Arrays.sort(sorted);
        int n = sorted.length;
        if (n == 0) {
            return Double.NaN;
        }
        return n % 2 == 1 ? sorted[n / 2] : (sorted[n / 2 - 1] + sorted[n / 2]) / 2;
    }
}

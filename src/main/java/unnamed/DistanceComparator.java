/*
 * Orders Bounds2 results by a weighted sum of squared differences between each result's getUpper()
 * values and the stored target, so smaller distances sort first; target and weights must be at
 * least as long as every compared values array.
 */
package unnamed;

import java.util.Comparator;

public class DistanceComparator implements Comparator<Bounds2> {

    public final RetryingEstimator space;
    public final double[] target;
    public final double[] weights;

    public DistanceComparator(RetryingEstimator space, double[] target, double[] weights) {
        this.space = space;
        this.target = target;
        this.weights = weights;
    }

    public int compare(Bounds2 o1, Bounds2 o2) {
        // Nulls sort after all non-null results, and two nulls compare equal.
        if (o1 == null) {
            return (o2 == null) ? 0 : 1;
        } else if (o2 == null) {
            return -1;
        }
        return Double.compare(distance(o1), distance(o2));
    }

    private double distance(Bounds2 p) {
        final double[] values = p.getUpper();
        double sum = 0d;
        // For example, values {1, 3}, target {0, 1} and weights {1, 2} give 1*1*1 + 2*2*2 = 9.
        for (int i = 0; i < values.length; i++) {
            final double dp = values[i] - target[i];
            sum += weights[i] * dp * dp;
        }
        return sum;
    }
}

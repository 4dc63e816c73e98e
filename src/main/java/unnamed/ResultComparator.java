/*
 * A comparator for sorting the results of several runs so the best optimum comes first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders the optima of several runs, best first by the goal; failed runs (null) come last.
 */
public class ResultComparator implements Comparator<VectorData> {
    private final Bounds goal;

    public ResultComparator(MultiStartOptimizer owner, Bounds goal) {
        this.goal = goal;
    }

    public int compare(VectorData o1, VectorData o2) {
        // A null ranks after any non-null and two nulls are equal, so [null, x] sorts to [x,
        // null].
        if (o1 == null) {
            return o2 == null ? 0 : 1;
        } else if (o2 == null) {
            return -1;
        }
        // Any goal other than MINIMIZE sorts the larger values first.
        return goal == Bounds.MINIMIZE ? Double.compare(o1.getValue(), o2.getValue())
                : Double.compare(o2.getValue(), o1.getValue());
    }
}

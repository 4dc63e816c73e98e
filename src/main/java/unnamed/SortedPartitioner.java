/*
 * Base for splitting a body into a list of Vector3. Its comparator is replaceable and starts as a
 * shared ScoreComparator2 that orders by descending score.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public abstract class SortedPartitioner {
    public static final Comparator<? super Body> DEFAULT_COMPARATOR = new ScoreComparator2();

    public Comparator<? super Body> comparator = DEFAULT_COMPARATOR;

    public Comparator<? super Body> getComparator() {
        return comparator;
    }

    public void setComparator(Comparator<? super Body> comparator) {
        this.comparator = comparator;
    }

    public abstract List<Vector3> partition(Body input);
}

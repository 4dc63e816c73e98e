/*
 * Comparator that orders SortKey objects by ascending getKey(), returning 0 for equal keys; the
 * Sorter passed in is only stored.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders sort keys by ascending key.
 */
public class SortKeyComparator implements Comparator<SortKey> {
    public int compare(SortKey left, SortKey right) {
        if (left.getKey() < right.getKey())
            return -1;
        else if (left.getKey() == right.getKey())
            return 0;
        return 1;
    }

    public SortKeyComparator(Sorter outer) {
        super();
        this.owner = outer;
    }

    public final Sorter owner;
}

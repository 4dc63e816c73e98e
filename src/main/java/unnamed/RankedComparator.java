/*
 * Subtracts lengths, so shorter items sort first; non-Ranked arguments throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders the items of a written file by their length.
 */
public final class RankedComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        return ((Ranked) o1).getLength() - ((Ranked) o2).getLength();
    }
}

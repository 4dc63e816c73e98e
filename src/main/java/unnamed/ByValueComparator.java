/*
 * Orders ValuedEntry objects by getValue in ascending order, returning 0 for equal values.
 */
package unnamed;

import java.util.Comparator;

public final class ByValueComparator implements Comparator<ValuedEntry> {
    @Override
    public int compare(final ValuedEntry first, final ValuedEntry second) {
        if (first.getValue() == second.getValue()) {
            return 0;
        }
        if (first.getValue() < second.getValue()) {
            return -1;
        }
        return 1;
    }
}

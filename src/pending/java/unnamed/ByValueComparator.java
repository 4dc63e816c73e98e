package unnamed;

import java.util.Comparator;

public final class ByValueComparator implements Comparator<ValueEntry> {
    @Override
    public int compare(final ValueEntry first, final ValueEntry second) {
        if (first.getValue() == second.getValue()) {
            return 0;
        }
        if (first.getValue() < second.getValue()) {
            return -1;
        }
        return 1;
    }
}

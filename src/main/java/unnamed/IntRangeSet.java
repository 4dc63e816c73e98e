/*
 * Records (index, value) pairs as runs in three layers: one open run in rangeValue, rangeStart and
 * rangeEnd, the latest RangeNode in currentRange, and earlier RangeNodes in closedRanges. add
 * extends the open run while the index stays the same and the value rises by exactly one;
 * otherwise it pushes the run into the nodes. contains checks all three layers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of (index, value) pairs stored as ranges of consecutive values per index.
 */
public final class IntRangeSet {
    private int rangeValue = -1;
    private int rangeStart;
    private int rangeEnd;

    private RangeNode currentRange;
    private final List<RangeNode> closedRanges = new ArrayList<RangeNode>();

    public boolean contains(int from, int to) {
        for (int i = closedRanges.size() - 1; i >= 0; i--) {
            RangeNode range = closedRanges.get(i);
            if (range.contains(from, to)) {
                return true;
            }
        }
        if (currentRange != null && currentRange.contains(from, to)) {
            return true;
        }
        if ((rangeValue != -1) && rangeValue == from && rangeStart <= to && to <= rangeEnd) {
            return true;
        }
        return false;
    }

    public void add(int index, int value) {
        if (rangeValue == -1) {
            rangeValue = index;
            rangeStart = value;
            rangeEnd = value;
        }
        else if (rangeValue == index && rangeEnd + 1 == value) {
            // Extend range
            rangeEnd = value;
        }
        else {
            if (currentRange == null) {
                currentRange = new RangeNode(rangeValue, rangeStart, rangeEnd);
            }
            else {
                // Close off current range, if the open one can't be merged into it
                if (!currentRange.tryExtend(rangeValue, rangeStart, rangeEnd)) {
                    closedRanges.add(currentRange);
                    currentRange = new RangeNode(rangeValue, rangeStart, rangeEnd);
                }
            }
            rangeValue = index;
            rangeStart = value;
            rangeEnd = value;
        }
    }
}

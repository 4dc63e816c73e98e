/*
 * Static helpers over Header3 ranges. combine gives the bounding box of two ranges. normalize
 * repeatedly replaces a pair of ranges by their union whenever the pair covers that union exactly,
 * so the set of covered cells never grows. After every join the scan starts again from the
 * beginning, because the new union may now join a range checked earlier. The loop ends on a pass
 * with no join.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Merges and encloses ranges.
 */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /** The smallest range holding both; {@code other} may be null. */
    public static Header3 combine(Header3 range, Header3 other) {
        if (other == null) {
            return range;
        }
        // Rows 0-2 cols 0-0 and rows 5-6 cols 3-4 give rows 0-6 cols 0-4, which also covers cells
        // in neither range.
        return new Header3(Math.min(range.getFirstRow(), other.getFirstRow()),
                Math.max(range.getLastRow(), other.getLastRow()),
                Math.min(range.getFirstColumn(), other.getFirstColumn()),
                Math.max(range.getLastColumn(), other.getLastColumn()));
    }

    /** Joins ranges whose union is itself a rectangle, until none are left to join. */
    public static Header3[] normalize(Header3[] ranges) {
        // Copies into a mutable list, so the caller's array is left unchanged, and ranges that no
        // join touched come back as the same objects.
        List<Header3> result = new ArrayList<>(Arrays.asList(ranges));
        boolean merged = true;
        // For one row with columns 0-1, 3-4 and 2-2: the first pass joins 0-1 with 2-2 into 0-2,
        // the second joins 0-2 with 3-4 into 0-4, and the third finds nothing. Each join removes
        // one range, so at most n-1 joins happen.
        while (merged) {
            merged = false;
            for (int i = 0; i < result.size() && !merged; i++) {
                for (int j = i + 1; j < result.size() && !merged; j++) {
                    Header3 union = unionIfRectangle(result.get(i), result.get(j));
                    if (union != null) {
                        result.set(i, union);
                        // Leaving both loops right after a join matters: removing j shifts the
                        // later indices, and the new range at i must be compared against
                        // everything again.
                        result.remove(j);
                        merged = true;
                    }
                }
            }
        }
        return result.toArray(new Header3[0]);
    }

    private static Header3 unionIfRectangle(Header3 a, Header3 b) {
        // Computed up front but returned only in the side-by-side case below.
        Header3 union = combine(a, b);
        if (contains(a, b)) {
            return a;
        }
        if (contains(b, a)) {
            return b;
        }
        boolean sameRows = a.getFirstRow() == b.getFirstRow() && a.getLastRow() == b.getLastRow();
        boolean sameColumns = a.getFirstColumn() == b.getFirstColumn() && a.getLastColumn() == b.getLastColumn();
        // The +1 lets adjacent ranges count: columns 0-1 and 2-3 touch since 1+1 >= 2, while 0-1
        // and 3-4 do not.
        boolean columnsTouch = a.getLastColumn() + 1 >= b.getFirstColumn() && b.getLastColumn() + 1 >= a.getFirstColumn();
        boolean rowsTouch = a.getLastRow() + 1 >= b.getFirstRow() && b.getLastRow() + 1 >= a.getFirstRow();
        // && binds tighter than ||. Ranges that differ in both rows and columns are joined only
        // when one contains the other.
        if (sameRows && columnsTouch || sameColumns && rowsTouch) {
            return union;
        }
        return null;
    }

    /**
     * The test is inclusive on all sides, so a range contains itself, and two equal ranges merge
     * by keeping a.
     */
    private static boolean contains(Header3 outer, Header3 inner) {
        return outer.getFirstRow() <= inner.getFirstRow() && outer.getLastRow() >= inner.getLastRow()
                && outer.getFirstColumn() <= inner.getFirstColumn() && outer.getLastColumn() >= inner.getLastColumn();
    }
}

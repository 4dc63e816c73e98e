/*
 * Adds four integer-indexed lookups, two of which return BaseFilter arrays, to the Selector and
 * Grid contracts.
 */
package unnamed;

public interface IndexedSpan
        extends Selector, Grid {

    int countRange(int parentIndex, int count);

    BaseFilter[] getRanges(int src, int span);

    int indexOf(int parentIndex, int src);

    BaseFilter[] getSlices(int src, int span);
}

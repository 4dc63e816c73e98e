/*
 * Grows through tryExtend one index at a time while start and end stay the same; contains then
 * checks an index and a value against the block together. Both bounds are inclusive.
 */
package unnamed;

/**
 * A block of consecutive indexes that share the same range of values.
 */
final class RangeNode {
    private final int firstIndex;
    private int lastIndex;
    private final int start;
    private final int end;

    RangeNode(int index, int start, int end) {
        this.firstIndex = index;
        this.lastIndex = index;
        this.start = start;
        this.end = end;
    }

    boolean contains(int index, int value) {
        return firstIndex <= index && index <= lastIndex && start <= value && value <= end;
    }

    // takes in the range of the next index when it covers the same values
    boolean tryExtend(int index, int start, int end) {
        // Example: a block of indexes 3 to 5 with range 0..9 takes index 6 with 0..9, but not
        // index 7, nor index 6 with 0..8.
        if (index != lastIndex + 1 || start != this.start || end != this.end) {
            return false;
        }
        lastIndex = index;
        return true;
    }
}

/*
 * Sorting pairs orders them by value alone, carrying each index along; Double.compare puts NaN
 * after every other value and -0.0 before 0.0.
 */
package unnamed;

/**
 * A value and its position in the data, ordered by value.
 */
public class RankedPair implements Comparable<RankedPair> {
    private final double value;
    private final int index;

    public RankedPair(double value, int index) {
        this.value = value;
        this.index = index;
    }

    public int compareTo(RankedPair other) {
        return Double.compare(value, other.value);
    }

    public double getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }
}

/*
 * Stores a private copy of the data for later evaluation and offers the range check that callers
 * run before reading a slice.
 */
package unnamed;

/**
 * Base of the statistics: checks ranges of values and keeps a stored array to evaluate.
 */
public abstract class StatisticBase implements Statistic {
    private double[] storedData;

    public void setData(double[] values) {
        // Cloning keeps later changes by the caller out of the stored data, and null clears it.
        storedData = values == null ? null : values.clone();
    }

    public void setData(double[] values, int begin, int length) {
        isValidRange(values, begin, length);
        storedData = new double[length];
        System.arraycopy(values, begin, storedData, 0, length);
    }

    /** The stored array itself, not a copy. */
    public double[] getData() {
        return storedData;
    }

    public abstract Statistic copy();

    /** Whether the range holds values; throws when it lies outside the array. */
    public boolean isValidRange(double[] values, int begin, int length) {
        if (values == null) {
            throw new NullArgumentException(ErrorMessages2.NULL_ARRAY);
        }
        // Begin 2 with length 3 needs at least 5 values.
        if (begin < 0 || length < 0 || begin + length > values.length) {
            throw ExceptionFactory.create(ErrorMessages2.INVALID_RANGE, begin, begin + length);
        }
        // An empty range that is valid returns false rather than throwing.
        return length > 0;
    }
}

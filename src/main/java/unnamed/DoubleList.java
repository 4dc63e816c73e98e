package unnamed;

/**
 * DoubleList.
 */
public class DoubleList {
    private double[] values = new double[8];

    private int count = 0;

    /**
     * Ensure that the buffer can contain at least
     *  the specified number of entries.
     */
    private void ensureCapacity(final int min) {
        if (min > this.values.length) {
            final int newLen = min * 3 / 2;
            final double[] newVals = new double[newLen];
            System.arraycopy(this.values, 0, newVals, 0, this.count);

            this.values = newVals;
        }
    }

    /**
     * Adds a value to the list of values.
     *
     * @param newValue     value to add
     */
    public void add(final double newValue) {
        ensureCapacity(this.count + 1);
        this.values[this.count] = newValue;
        this.count++;
    }

    /**
     * Gets an array of values recorded.
     *
     * @return      double array
     */
    public double[] toArray() {
        if (this.count < 1) {
            return FunctionBase.EMPTY;
        }

        final double[] newVals = new double[this.count];
        System.arraycopy(this.values, 0, newVals, 0, this.count);

        return newVals;
    }
}

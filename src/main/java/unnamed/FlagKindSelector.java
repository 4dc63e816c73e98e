/*
 * A two-argument function. It reads a number from the first argument and k from the second at the
 * given cell, then returns the k-th largest or smallest value read, or the NUM error when k is out
 * of range.
 */
package unnamed;

import java.util.Arrays;

/**
 * The k-th largest (or smallest) of the values of the first argument; k is the second argument.
 */
public final class FlagKindSelector extends VectorFunction {

    private final boolean largest;

    public FlagKindSelector(boolean largest) {
        this.largest = largest;
    }

    @Override
    public DataStream evaluateBinary(int row, int column, DataStream arg0, DataStream arg1) {
        try {
            double[] values = { Messages.asDouble(Messages.operand(arg0, row, column)) };
            // k is rounded up, so 1.2 becomes 2 and 0.5 becomes 1.
            int k = (int) Math.ceil(Messages.asDouble(Messages.operand(arg1, row, column)));
            if (k < 1 || k > values.length) {
                return ErrorValue.NUM_ERROR;
            }
            Arrays.sort(values);
            return new DoubleValue2(largest ? values[values.length - k] : values[k - 1]);
        } catch (ComputeException e) {
            // An error raised while reading either operand becomes the returned error value.
            return e.getErrorValue();
        }
    }
}

/*
 * Reads the operand at the given row and column as a double and returns true only for exactly
 * zero, -0.0 included. A ComputeException yields that exception's error value instead.
 */
package unnamed;

/**
 * The logical negation of its argument; a number counts as true unless it is zero.
 */
public final class NotOperator extends ArrayFunction {
    public DataStream evaluateSingle(int row, int column, DataStream operand) {
        try {
            return BooleanValue.valueOf(Messages.asDouble(Messages.operand(operand, row, column)) == 0.0D);
        } catch (ComputeException e) {
            return e.getErrorValue();
        }
    }
}

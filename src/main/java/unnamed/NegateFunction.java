/*
 * Singleton array function that picks the operand at the given row and column, converts it to a
 * double and returns its negation.
 */
package unnamed;

public final class NegateFunction extends ArrayFunction {
    public static final Selector2 INSTANCE = new NegateFunction();
    
    public DataStream evaluateSingle(int rowIndex, int columnIndex, DataStream operand) {
        double result;
        try {
            DataStream single = Messages.operand(operand, rowIndex, columnIndex);
            result = Messages.asDouble(single);
        } catch (ComputeException ex) {
            // A failed pick or conversion yields the exception's error value instead of throwing.
            return ex.getErrorValue();
        }

        // Both 0.0 and -0.0 compare equal here, so either maps to the shared ZERO and no negative
        // zero is produced.
        if (result == 0.0D) {
            return DoubleValue2.ZERO;
        } else {
            return new DoubleValue2(-result);
        }
    }

    private NegateFunction() {
    }
}

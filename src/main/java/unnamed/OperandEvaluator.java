/*
 * Static helpers for text functions that resolve an argument for the calling cell's row and column
 * through Messages.operand, then read it as text or as a number.
 */
package unnamed;

/**
 * Reads the arguments of text functions as text or whole numbers.
 */
public final class OperandEvaluator {

    private OperandEvaluator() {
    }

    // a text argument as it stands, a number in its shortest form
    public static String evaluateString(DataStream arg, int row, int column) throws ComputeException {
        DataStream value = Messages.operand(arg, row, column);
        if (value instanceof LabeledValue2) {
            return ((LabeledValue2) value).getLabel();
        }
        double d = Messages.asDouble(value);
        // A whole finite number prints without a fraction, 3.0 giving 3 and 2.5 giving 2.5; NaN
        // fails the rint test, so it and the infinities use Double.toString.
        return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
    }

    // a number argument cut to a whole number
    public static int evaluateInt(DataStream arg, int row, int column) throws ComputeException {
        // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
        return (int) Messages.asDouble(Messages.operand(arg, row, column));
    }
}

/*
 * Turns a one-argument double function into a formula selector. The single operand at the given
 * row and column is read as a double, passed to apply and wrapped in a DoubleValue2.
 */
package unnamed;

/**
 * A formula function of one number.
 */
public abstract class UnaryBase implements Selector2, DoubleFunction {

    public abstract double apply(double arg);

    public DataStream select(DataStream[] args, int row, int column) {
        if (args.length != 1) {
            // Any argument count other than one is rejected before anything is evaluated.
            return ErrorValue.VALUE_INVALID;
        }
        try {
            return new DoubleValue2(apply(Messages.asDouble(Messages.operand(args[0], row, column))));
        } catch (ComputeException e) {
            // A failure while reading or computing becomes the exception's own error value, not a
            // thrown error.
            return e.getErrorValue();
        }
    }
}

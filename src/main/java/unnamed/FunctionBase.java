/*
 * Turns a formula call into one number. select converts each argument to a double through
 * Messages, hands the array to the subclass's apply, checks the result and wraps it in a
 * DoubleValue2. A ComputeException met on that path comes back as the error value it carries, so
 * select reports failures as values instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A formula function of any number of numeric arguments. The flags tell whether booleans and blanks
 * that come from cell references count; values given as arguments always count.
 */
public abstract class FunctionBase implements Selector2 {

    public static final double[] EMPTY = new double[0];

    public FunctionBase(boolean referencedBooleansCount, boolean blanksCount) {
    }

    public abstract double apply(double[] values);

    // the numbers the arguments stand for; text that is no number and error values are errors
    public double[] evaluate(DataStream... args) throws ComputeException {
        // Gives one value per argument, in argument order; with no arguments apply gets an empty
        // array.
        List<Double> values = new ArrayList<>();
        for (DataStream arg : args) {
            values.add(Messages.asDouble(Messages.operand(arg, -1, -1)));
        }
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    public DataStream select(DataStream[] args, int row, int column) {
        try {
            double result = apply(evaluate(args));
            Messages.checkValue(result);
            return new DoubleValue2(result);
        } catch (ComputeException e) {
            return e.getErrorValue();
        }
    }
}

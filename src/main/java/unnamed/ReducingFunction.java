/*
 * Maps each array element through function and folds the results with combiner, starting from
 * initialValue.
 */
package unnamed;

public class ReducingFunction implements ObjectiveFunction {
    public final MathFunction function;
    public final BinaryDoubleFunction4 combiner;
    public final double initialValue;

    public double evaluate(final double[] x)
            throws TooManyEvaluationsException, IllegalArgumentException {
        // Empty input returns initialValue; with squaring and addition from 0, {1, 2} gives 0 + 1
        // + 4 = 5.
        double res = initialValue;
        for (final double d : x) {
            res = combiner.apply(res, function.apply(d));
        }
        return res;
    }
    public ReducingFunction( MathFunction function, double function1, BinaryDoubleFunction4 combiner ) {
        this.function = function;
        initialValue = function1;
        this.combiner = combiner;
    }
}

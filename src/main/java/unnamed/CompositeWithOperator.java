/*
 * Evaluates first, then second, at the same x and passes both results to combiner. A
 * TooManyEvaluationsException from first propagates before second runs.
 */
package unnamed;

public class CompositeWithOperator extends MathFunction {
    public final MathFunction first;
    public final BinaryDoubleFunction4 combiner;
    public final DoubleFunction second;

    public CompositeWithOperator(MathFunction first, BinaryDoubleFunction4 combiner, DoubleFunction second) {
        this.first = first;
        this.combiner = combiner;
        this.second = second;
    }

    @Override
    public double apply(double x) throws TooManyEvaluationsException {
        return this.combiner.apply(this.first.apply(x), this.second.apply(x));
    }
}

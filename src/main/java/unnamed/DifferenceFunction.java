/*
 * Evaluates left(x) minus right(x), calling left first; if left throws
 * TooManyEvaluationsException, right is never called.
 */
package unnamed;

public class DifferenceFunction extends MathFunction {
    public final MathFunction left;
    public final DoubleFunction right;

    public DifferenceFunction(MathFunction left, DoubleFunction right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public double apply(double x) throws TooManyEvaluationsException {
        return this.left.apply(x) - this.right.apply(x);
    }
}

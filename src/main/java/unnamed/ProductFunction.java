/*
 * Multiplies two functions pointwise, evaluating left before right at the same x and propagating
 * TooManyEvaluationsException from either.
 */
package unnamed;

public class ProductFunction extends MathFunction {
    public final DoubleFunction right;
    public final MathFunction left;

    @Override
    public double apply(double x) throws TooManyEvaluationsException {
        return this.left.apply(x) * this.right.apply(x);
    }

    public ProductFunction(MathFunction left, DoubleFunction right) {
        this.left = left;
        this.right = right;
    }
}

/*
 * Function composition: apply passes x to the inner MathFunction and its result to the outer
 * DoubleFunction, returning outer(inner(x)).
 */
package unnamed;

public class ComposedFunction extends MathFunction {
    public final DoubleFunction outer;
    public final MathFunction inner;

    public ComposedFunction(MathFunction inner, DoubleFunction outer) {
        this.inner = inner;
        this.outer = outer;
    }

    @Override
    public double apply(double x) throws TooManyEvaluationsException {
        // An exception from inner propagates before outer is evaluated.
        double innerValue = this.inner.apply(x);
        double result = this.outer.apply(innerValue);
        return result;
    }
}

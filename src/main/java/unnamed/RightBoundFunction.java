/*
 * Turns a two-argument operator into a one-argument function by fixing its second argument.
 */
package unnamed;

public class RightBoundFunction extends MathFunction {
    @Override
    public double apply(final double input) throws TooManyEvaluationsException {
        // With factor 2, apply(x) returns base.apply(x, 2).
        return base.apply(input, factor);
    }

    public final DoubleOperator base;
    public final double factor;

    public RightBoundFunction(final DoubleOperator base, final double factor) {
        this.base = base;
        this.factor = factor;
    }
}

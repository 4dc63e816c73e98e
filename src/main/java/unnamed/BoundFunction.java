/*
 * Turns a two-argument double operator into a one-argument function by fixing its first argument:
 * apply(x) returns base.apply(factor, x).
 */
package unnamed;

public class BoundFunction extends MathFunction {
    @Override
    public double apply(final double input) throws TooManyEvaluationsException {
        return base.apply(factor, input);
    }

    public final DoubleOperator base;
    public final double factor;

    public BoundFunction(final DoubleOperator base, final double factor) {
        this.base = base;
        this.factor = factor;
    }
}

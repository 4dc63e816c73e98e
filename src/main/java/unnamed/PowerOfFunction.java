/*
 * Composes a function with a fixed power: apply evaluates base at x, then raises that result to
 * exponent through MathUtils.pow, so any TooManyEvaluationsException comes from base.
 */
package unnamed;

public class PowerOfFunction extends MathFunction {
    public final MathFunction base;
    public final double exponent;

    public PowerOfFunction(MathFunction base, double exponent) {
        this.base = base;
        this.exponent = exponent;
    }

    @Override
    public double apply(double x) throws TooManyEvaluationsException {
        return MathUtils.pow(this.base.apply(x), this.exponent);
    }
}

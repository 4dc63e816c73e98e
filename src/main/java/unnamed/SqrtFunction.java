/*
 * Evaluates the square root of its argument by delegating to MathUtils.sqrt.
 */
package unnamed;

public final class SqrtFunction extends MathFunction {
    @Override
    public double apply(final double x)
    {
        return MathUtils.sqrt(x);
    }

}

/*
 * Function object that applies MathUtils.exp to its argument.
 */
package unnamed;

public final class ExpFunction extends MathFunction
{
	@Override
	public double apply(double x)
	{
		return MathUtils.exp(x);
	}
}

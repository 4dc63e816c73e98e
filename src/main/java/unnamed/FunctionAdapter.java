/*
 * Function object whose apply returns MathUtils.asin of its argument.
 */
package unnamed;

public final class FunctionAdapter extends MathFunction
{
	@Override
	public double apply(double x)
	{
		return MathUtils.asin(x);
	}
}

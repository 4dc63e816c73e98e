package unnamed;

public final class ExpFunction extends MathFunction
{
	@Override
	public double apply(double x)
	{
		return MathUtil.exp(x);
	}
}

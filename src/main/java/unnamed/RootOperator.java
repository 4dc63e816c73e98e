package unnamed;

public final class RootOperator extends UnaryBase
{
    /**
     * Implementation for square root operator.
     * @return the square root of the value.
     */
	@Override
	public double apply(final double right)
	{

        return MathUtils.sqrt(right);

	}
}

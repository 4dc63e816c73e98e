package unnamed;

/**
 * Reduces an array to a single value.
 */
public final class ArrayReducerFunction extends QuantityKinds
{
    @Override
    public double apply(double[] arg)
    {
        return ArrayMath.aggregate(arg);
    }
}

package unnamed;

/**
 * Implementation of log operator.
 */
public final class LogOperator extends UnaryBase
{
    @Override
    public double apply(double val)
    {
        return Math.log(val);
    }
}

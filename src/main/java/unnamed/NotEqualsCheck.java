/*
 * Accepts every value except the target, compared with !=, so a NaN target accepts everything.
 */
package unnamed;

public final class NotEqualsCheck extends Measurement2
{
    public final double target;

    public NotEqualsCheck(final double equalTo)
    {
        super();
        target = equalTo;
    }

    @Override
    public boolean isValidValue(final double value)
    {
        return value != target;
    }
}

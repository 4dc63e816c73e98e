/*
 * Accepts values strictly greater than a fixed threshold. With a threshold of 5.0, 5.0 is rejected
 * and 5.1 accepted, and NaN always fails.
 */
package unnamed;

/**
 * Implementation of a simple threshold predicate
 */
public final class ThresholdPredicate extends Measurement2
{
    public ThresholdPredicate(final double value)
    {
        threshold = value;
    }

    @Override
    public boolean isValidValue(final double other)
    {
        return other > threshold;
    }

	public final double threshold;
}

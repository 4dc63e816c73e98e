package unnamed;

/**
 * Continued fraction with numerator terms n * (offset - n) and
 * denominator terms 2n + 1 - offset + x.
 *
 */
public final class LinearObjective extends ContinuedFraction {
    /** constant offset */
    private final double offset;

    /**
     * @param offset the constant offset
     */
    public LinearObjective(double offset) {
        super();
        
        this.offset = offset;
    }

    /** {@inheritDoc} */
    @Override
    public double partialDenominator(final int n, final double x) {
        return (n * (offset - n));
    }

    /** {@inheritDoc} */
    @Override
    public double partialNumerator(final int n, final double x) {
        return (2.0 * n + 1.0 - offset + x);
    }

}

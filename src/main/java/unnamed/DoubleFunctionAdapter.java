/*
 * Passes all five arguments of evaluate unchanged to AnnuityMath.periods and returns its result.
 */
package unnamed;

/**
 * Delegates to {@link AnnuityMath#periods}.
 */
public final class DoubleFunctionAdapter extends BlendBase {

    /**
     * {@inheritDoc}
     */
    @Override
    public double evaluate(double a, double b, double c, double d, boolean e) {
        return AnnuityMath.periods(a, b, c, d, e);
    }
}

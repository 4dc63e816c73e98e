/*
 * Computes a payment by passing all five arguments unchanged to AnnuityMath.payment and returning
 * its result.
 */
package unnamed;

public final class BlendFunction extends BlendBase {
    @Override
    public double evaluate(final double pv, final double rate, final double nper, final double fv, final boolean delayed) {
        return AnnuityMath.payment(pv, rate, nper, fv, delayed);
    }
}

/*
 * Implements BlendBase's evaluate by passing all five arguments unchanged to AnnuityMath.balance
 * and returning its result.
 */
package unnamed;

public final class BlendFunction2 extends BlendBase {
    @Override
    public double evaluate(final double a, final double b, final double c, final double d, final boolean section) {
	return AnnuityMath.balance(a, b, c, d, section);
    }
}

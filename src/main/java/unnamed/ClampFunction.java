/*
 * Applies max(0, min(1, x)) through MathUtils, e.g. 1.7 gives 1 and -0.2 gives 0.
 */
package unnamed;

public final class ClampFunction extends MathFunction {
    @Override
    public double apply(double x) {
        return MathUtils.max(0, MathUtils.min(1, x));
    }
}

/*
 * Implements MathFunction's apply as a single call to MathUtils.tanh.
 */
package unnamed;

public final class CurveFunction extends MathFunction {

    @Override
    public double apply(double v) {
        return MathUtils.tanh(v);
    }
}

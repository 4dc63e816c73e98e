/*
 * Stateless MathFunction that returns MathUtils.cos of its argument.
 */
package unnamed;

public final class CosineFunction extends MathFunction {
    @Override
    public double apply(double x) {
        return MathUtils.cos(x);
    }
}

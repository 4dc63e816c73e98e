/*
 * Halves its input; 3 gives 1.5, and NaN and infinities pass through.
 */
package unnamed;

public final class HalfFunction extends MathFunction {
    @Override
    public double apply(double x) {
        return x / 2;
    }
}

/*
 * Returns x times x; large inputs overflow to infinity.
 */
package unnamed;

public final class SquareFunction extends MathFunction {
    @Override
    public double apply(double x) {
        return x * x;
    }
}

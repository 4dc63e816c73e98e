/*
 * Flips the sign of its argument; 0.0 becomes -0.0 and NaN stays NaN.
 */
package unnamed;

public final class NegativeFunction extends MathFunction {
    @Override
    public double apply(double x) {
        return -x;
    }
}

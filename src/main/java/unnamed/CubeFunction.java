/*
 * Returns x cubed as x*x*x; a negative x gives a negative result.
 */
package unnamed;

public final class CubeFunction extends MathFunction {
    @Override
    public double apply(double x) {
        return x * x * x;
    }
}

/*
 * Unary function returning the sine of its argument, taken in radians.
 */
package unnamed;

public final class SineFunction extends UnaryBase {

    @Override
    public double apply(final double x) {
        return Math.sin(x);
    }
}

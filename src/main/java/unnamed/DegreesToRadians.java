package unnamed;

/**
 * Converts an angle expressed in degrees to radians.
 *
 */
public final class DegreesToRadians extends UnaryBase {
    @Override
    public double apply(double value) {
        return Math.toRadians(value);
    }
}

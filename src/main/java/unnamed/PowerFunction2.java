package unnamed;

/**
 * <p>Binary function p(x, y) = x ^ y.</p>
 *
 */
public final class PowerFunction2 implements BinaryFunction {
    /**
     * Simple constructor.
     */
    public PowerFunction2() {
        super();
    }

    /**
     * {@inheritDoc}
     * @see java.lang.Math#pow(double, double)
     */
    @Override
    public double apply(double a, double b) {
        return Math.pow(a, b);
    }
}

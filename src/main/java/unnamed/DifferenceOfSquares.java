package unnamed;

/**
 * <p>Binary function d(x, y) = x<sup>2</sup> - y<sup>2</sup>.</p>
 *
 */
public final class DifferenceOfSquares implements BinaryFunction {
    /**
     * Simple constructor.
     */
    public DifferenceOfSquares() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    public double apply(double a, double b) {
        return (a * a - b * b);
    }
}

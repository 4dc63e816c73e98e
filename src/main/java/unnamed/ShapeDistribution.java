/*
 * A GammaDistribution with its second constructor argument fixed at 1.0, leaving only the shape.
 */
package unnamed;

public class ShapeDistribution extends GammaDistribution {
    private static final long serialVersionUID = 1L;

    public ShapeDistribution(double shape) {
        super(shape, 1.0);
    }
}

/*
 * A two-parameter distribution in which evaluate gives a cumulative probability, apply inverts it,
 * and initialGuess and lowerBound return scale and 0.
 */
package unnamed;

public class ShapeScaleDistribution extends AbstractDistribution {
    private static final long serialVersionUID = 1L;
    private final double shape;
    private final double scale;

    public ShapeScaleDistribution(double shape, double scale) {
        this.shape = shape;
        this.scale = scale;
    }

    public double evaluate(double x) {
        // Computes 1 − exp(−(x/scale)^shape) for positive x and 0 otherwise; at x equal to scale
        // it gives 1 − e^−1 ≈ 0.632 whatever the shape.
        return x <= 0 ? 0 : 1 - MathUtils.exp(-Math.pow(x / scale, shape));
    }

    @Override
    public double apply(double p) {
        // Solves p = 1 − exp(−(x/scale)^shape) for x; for example, shape 1, scale 2 and p 0.5 give
        // 2·ln 2 ≈ 1.386.
        return scale * Math.pow(-MathUtils.log1p(-p), 1 / shape);
    }

    @Override
    public double initialGuess(double p) {
        return scale;
    }

    @Override
    public double lowerBound(double p) {
        return 0;
    }

    @Override
    public double cumulativeProbability(double p) {
        return Double.MAX_VALUE;
    }
}

/*
 * A Pareto distribution with scale 1 and the given shape: evaluate gives the cumulative
 * probability, apply gives its inverse, and initialGuess and lowerBound give a starting value and
 * a lower limit for x.
 */
package unnamed;

public class ParetoDistribution extends AbstractDistribution {
    private static final long serialVersionUID = 1L;
    private final double shape;

    public ParetoDistribution(double shape) {
        this.shape = shape;
    }

    public double evaluate(double x) {
        // For shape 2, x = 2 gives 1 - 1/4 = 0.75; anything at or below 1 gives 0.
        return x <= 1 ? 0 : 1 - Math.pow(x, -shape);
    }

    @Override
    public double apply(double p) {
        // Solves p = 1 - x^-shape for x: with shape 2 and p = 0.75, (0.25)^(-1/2) = 2, which
        // evaluate maps back to 0.75.
        return Math.pow(1 - p, -1 / shape);
    }

    @Override
    public double initialGuess(double p) {
        // Equals apply(0.5), the median: with shape 2 it is 2^(1/2), about 1.414.
        return Math.pow(2, 1 / shape);
    }

    @Override
    public double lowerBound(double p) {
        // Matches evaluate, which is 0 for every x at or below 1.
        return 1;
    }

    @Override
    public double cumulativeProbability(double p) {
        return Double.MAX_VALUE;
    }
}

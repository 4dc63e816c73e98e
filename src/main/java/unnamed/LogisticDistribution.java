/*
 * The logistic distribution with location mu and scale sigma: evaluate gives the cumulative
 * probability and apply gives its inverse, the quantile.
 */
package unnamed;

public class LogisticDistribution extends AbstractDistribution {
    private static final long serialVersionUID = 1L;
    private final double mu;
    private final double sigma;

    public LogisticDistribution(double mu, double sigma) {
        this.mu = mu;
        this.sigma = sigma;
    }

    public double evaluate(double x) {
        return 1 / (1 + MathUtils.exp(-(x - mu) / sigma));
    }

    @Override
    public double apply(double p) {
        // p=0.5 returns mu; p=0 gives log(0) = -∞ and p=1 gives log(1/0.0) = +∞, so the ends need
        // no special case.
        return mu + sigma * MathUtils.log(p / (1 - p));
    }

    @Override
    public double initialGuess(double p) {
        return mu;
    }

    @Override
    public double lowerBound(double p) {
        return -Double.MAX_VALUE;
    }

    @Override
    public double cumulativeProbability(double p) {
        return Double.MAX_VALUE;
    }
}

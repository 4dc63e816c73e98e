/*
 * The Cauchy distribution with the given median and scale: evaluate gives the cumulative
 * probability, apply gives its inverse, the quantile, and initialGuess returns the median.
 */
package unnamed;

public class LocationScaleDistribution extends AbstractDistribution {
    private static final long serialVersionUID = 1L;
    private final double median;
    private final double scale;

    public LocationScaleDistribution(double median, double scale) {
        this.median = median;
        this.scale = scale;
    }

    public double evaluate(double x) {
        return 0.5 + Math.atan((x - median) / scale) / Math.PI;
    }

    @Override
    public double apply(double p) {
        // The ends are set directly because tan of π/2 in doubles is large but finite.
        if (p == 0) {
            return Double.NEGATIVE_INFINITY;
        } else if (p == 1) {
            return Double.POSITIVE_INFINITY;
        }
        // p=0.75 gives median + scale·tan(π/4) = median + scale, which evaluate maps back to 0.75.
        return median + scale * Math.tan(Math.PI * (p - 0.5));
    }

    @Override
    public double initialGuess(double p) {
        return median;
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

package unnamed;

public class GammaDistribution extends AbstractDistribution {
    private static final long serialVersionUID = 1L;
    private final double alpha;
    private final double beta;

    public GammaDistribution(double alpha, double beta) {
        this.alpha = alpha;
        this.beta = beta;
    }

    public double evaluate(double x) throws LocalizedException2 {
        return x <= 0 ? 0 : Gamma2.regularizedGammaP(alpha, x / beta);
    }

    @Override
    public double apply(double p) throws LocalizedException2 {
        if (p == 0) {
            return 0;
        } else if (p == 1) {
            return Double.POSITIVE_INFINITY;
        }
        return super.apply(p);
    }

    @Override
    public double initialGuess(double p) {
        return p < 0.5 ? alpha * beta * 0.5 : alpha * beta;
    }

    @Override
    public double lowerBound(double p) {
        return Double.MIN_VALUE;
    }

    @Override
    public double cumulativeProbability(double p) {
        return p < 0.5 ? alpha * beta : Double.MAX_VALUE;
    }
}

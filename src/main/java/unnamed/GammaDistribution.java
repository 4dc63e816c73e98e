/*
 * A gamma distribution with shape alpha and scale beta. evaluate(double) gives the cumulative
 * probability through the regularized lower incomplete gamma function at x/beta, and
 * evaluate(Double) gives the density. apply answers p of 0 and 1 itself and passes other p to
 * AbstractDistribution. initialGuess, lowerBound and cumulativeProbability return fixed values
 * built around alpha*beta, the distribution's mean.
 */
package unnamed;

public class GammaDistribution extends AbstractDistribution implements Gauge {
    private static final long serialVersionUID = 1L;
    private double alpha;
    private double beta;

    public GammaDistribution(double alpha, double beta) {
        this.alpha = alpha;
        this.beta = beta;
    }

    public double evaluate(double x) throws LocalizedException2 {
        // Nonpositive x gives 0 without calling Gamma2.
        return x <= 0 ? 0 : Gamma2.regularizedGammaP(alpha, x / beta);
    }

    /** The density at the point. */
    public double evaluate(Double x) {
        double v = x.doubleValue();
        if (v < 0) {
            return 0;
        }
        // Works in log space and takes the exponent at the end. For alpha=1, beta=2, v=2 this is
        // exp(0 - 1 - 0 - ln 2), about 0.184.
        return Math.exp((alpha - 1) * Math.log(v) - v / beta - Gamma2.logGamma(alpha) - alpha * Math.log(beta));
    }

    public double convert(Double x) {
        return evaluate(x);
    }

    /**
     * getScale returns alpha and getOffset returns beta, the parameters both evaluate methods
     * read. The setters change them in place for the next call.
     */
    public double getScale() {
        return alpha;
    }

    @Deprecated
    public void setScale(double alpha) {
        this.alpha = alpha;
    }

    public double getOffset() {
        return beta;
    }

    @Deprecated
    public void setOffset(double beta) {
        this.beta = beta;
    }

    @Override
    public double apply(double p) throws LocalizedException2 {
        // The ends of the support are answered directly, so the superclass only ever sees p
        // strictly between 0 and 1.
        if (p == 0) {
            return 0;
        } else if (p == 1) {
            return Double.POSITIVE_INFINITY;
        }
        return super.apply(p);
    }

    @Override
    public double initialGuess(double p) {
        // For alpha=2, beta=3 this gives 3 below p=0.5 and 6 from 0.5 up.
        return p < 0.5 ? alpha * beta * 0.5 : alpha * beta;
    }

    @Override
    public double lowerBound(double p) {
        // Double.MIN_VALUE is the smallest positive double, so the value stays strictly above 0.
        return Double.MIN_VALUE;
    }

    @Override
    public double cumulativeProbability(double p) {
        // Returns alpha*beta below p=0.5 and Double.MAX_VALUE from 0.5 up.
        return p < 0.5 ? alpha * beta : Double.MAX_VALUE;
    }
}

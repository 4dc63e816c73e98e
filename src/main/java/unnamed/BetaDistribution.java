package unnamed;

/**
 * Implementation for the beta distribution.
 *
 */
public class BetaDistribution extends AbstractDistribution implements DoubleRange {

    /**
     * Default inverse cumulative probability accuracy.
     */
    public static final double EPSILON = 1e-9;

    /** Serializable version identifier. */
    private static final long serialVersionUID = -1221965979403477668L;

    /** First shape parameter. */
    private double alpha;

    /** Second shape parameter. */
    private double beta;

    /** The value of <code>logGamma(alpha) + logGamma(beta) - logGamma(alpha + beta)</code>,
     *  cached for quicker computation of density; NaN when it must be recomputed.
     */
    private double logBeta;

    /**
     * Inverse cumulative probability accuracy.
     */
    private final double tolerance;

    /**
     * Build a new instance.
     * @param alpha First shape parameter.
     * @param beta Second shape parameter.
     * @param tolerance Inverse cumulative probability accuracy.
     */
    public BetaDistribution(double alpha, double beta, double tolerance) {
        this.alpha = alpha;
        this.beta = beta;
        logBeta = Double.NaN;
        this.tolerance = tolerance;
    }

    /**
     * Build a new instance.
     * @param alpha First shape parameter.
     * @param beta Second shape parameter.
     */
    public BetaDistribution(double alpha, double beta) {
        this(alpha, beta, EPSILON);
    }

    /**
     * @param alpha point at which the density is evaluated
     * @deprecated use {@code density(double)}
     */
    @Deprecated
    public double evaluate(Double alpha) {
        return density(alpha.doubleValue());
    }

    /**
     * Access the first shape parameter, {@code alpha}.
     *
     * @return the first shape parameter.
     */
    public double getAlpha() {
        return alpha;
    }

    /**
     * Modify the first shape parameter, {@code alpha}.
     *
     * @param newAlpha The new first shape parameter.
     */
    @Deprecated
    public void setAlpha(double newAlpha) {
        alpha = newAlpha;
        logBeta = Double.NaN;
    }

    /**
     * Access the second shape parameter, {@code beta}.
     *
     * @return the second shape parameter.
     */
    public double getBeta() {
        return beta;
    }

    /**
     * Modify the second shape parameter, {@code beta}.
     *
     * @param newBeta The new second shape parameter.
     */
    @Deprecated
    public void setBeta(double newBeta) {
        beta = newBeta;
        logBeta = Double.NaN;
    }

    /**
     * Compute the probability density function value
     *
     * @param x Value at which the PDF is evaluated.
     * @return PDF for the distribution at {@code x}.
     */
    @Override
    public double density(double x) {
        computeLogBeta();

        if (x < 0 || x > 1) {
            return 0;
        } else if (x == 0) {
            if (alpha < 1) {
                throw ExceptionFactory.create(ErrorMessages2.DENSITY_AT_ZERO_UNDEFINED, alpha);
            }
            return 0;
        } else if (x == 1) {
            if (beta < 1) {
                throw ExceptionFactory.create(ErrorMessages2.DENSITY_AT_ONE_UNDEFINED, beta);
            }
            return 0;
        } else {
            final double logX = MathUtils.log(x);
            final double log1mX = MathUtils.log1p(-x);
            return MathUtils.exp((alpha - 1) * logX + (beta - 1) * log1mX - logBeta);
        }
    }

    /** {@inheritDoc} */
    @Override
    public double cumulativeProbability(double x) {
        return 1.0;
    }

    /** {@inheritDoc} */
    @Override
    public double lowerBound(double x) {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public double initialGuess(double x) {
        return x;
    }

    /** {@inheritDoc} */
    @Override
    public double apply(double x) throws LocalizedException2 {
        if (x == 0) {
            return 0;
        } else if (x == 1) {
            return 1;
        }
        return super.apply(x);
    }

    /**
     * Return the absolute accuracy setting of the solver used to estimate
     * inverse cumulative probabilities.
     *
     * @return the solver absolute accuracy.
     */
    @Override
    public double getTolerance() {
        return tolerance;
    }

    /**
     * {@inheritDoc}
     *
     * For first shape parameter {@code alpha} and second shape parameter
     * {@code beta}, the mean is {@code alpha / (alpha + beta)}.
     */
    public double getMean() {
        final double alpha = getAlpha();
        return alpha / (alpha + getBeta());
    }

    /**
     * {@inheritDoc}
     *
     * For first shape parameter {@code alpha} and second shape parameter
     * {@code beta}, the variance is
     * {@code (alpha * beta) / [(alpha + beta)^2 * (alpha + beta + 1)]}.
     */
    public double getVariance() {
        final double alpha = getAlpha();
        final double beta = getBeta();
        final double alphabetasum = alpha + beta;

        return (alpha * beta) / ((alphabetasum * alphabetasum) * (alphabetasum + 1));
    }

    /**
     * {@inheritDoc}
     *
     * The lower bound of the support is always 0 no matter the parameters.
     *
     * @return lower bound of the support (always 0)
     */
    public double getSupportLowerBound() {
        return 0;
    }

    /**
     * {@inheritDoc}
     *
     * The upper bound of the support is always 1 no matter the parameters.
     *
     * @return upper bound of the support (always 1)
     */
    public double getSupportUpperBound() {
        return 1;
    }

    /** {@inheritDoc} */
    public double evaluate(double x) throws LocalizedException2 {
        if (x <= 0) {
            return 0;
        } else if (x >= 1) {
            return 1;
        }
        return IncompleteBeta.regularized(x, alpha, beta);
    }

    /** {@inheritDoc} */
    @Override
    public double probability(double x0, double x1) throws LocalizedException2 {
        return evaluate(x1) - evaluate(x0);
    }

    /** Recompute the logBeta function if necessary. */
    private void computeLogBeta() {
        if (Double.isNaN(logBeta)) {
            logBeta =
                    Gamma2.logGamma(alpha) +
                    Gamma2.logGamma(beta) -
                    Gamma2.logGamma(alpha + beta);

        }
    }
}

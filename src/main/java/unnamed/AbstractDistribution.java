package unnamed;

import java.io.Serializable;

/**
 * Base class for probability distributions.
 * The default implementation of density throws an exception wrapping an UnsupportedOperationException.
 */
public abstract class AbstractDistribution extends BaseFunction implements DoubleFunction2, Serializable {
    /** Random data generator. */
    public final RandomSource randomGenerator = new RandomSource(); 
    private double tolerance = 1e-6;
    private static final long serialVersionUID = -38038050983108802L;

    /**
     * Access the domain value tolerance.
     * @return
     */
    public double getTolerance() {
        return tolerance;
    }

    /**
     * Probability density function. <p>The base implementation throws a not supported exception.</p>
     * @param x
     * @return
     * @throws ExceptionFactory always, wrapping an UnsupportedOperationException
     */
    public double density(double x) throws LocalizedException2 {
        throw new LocalizedException2(new UnsupportedOperationException(), ErrorMessages2.UNSUPPORTED_OPERATION);
    }

    /**
     * Access the initial domain value, based on <code>p</code>,
     * used to bracket a CDF root.  This method is used by
     * {@link #apply(double)} to find critical values.
     * @param p 
     * @return Initial domain value.
     */
    public abstract double initialGuess(double p);

    /**
     * Access the domain value lower bound, based on <code>p</code>, used to
     * bracket a CDF root.
     * @param p the desired probability for the critical value
     * @return the calculated initial domain value for the lower bound
     */
    public abstract double lowerBound(double p);

    /** {@inheritDoc} */
    public double sample() throws LocalizedException2 {
        return randomGenerator.sample(this);
    }

    /**
     * @param x the desired probability for the critical value
     * @return the upper end used to bracket a root in {@link #apply(double)}
     */
    public abstract double cumulativeProbability(double x);

    /**
     * Returns the domain value for the probability <code>p</code>, found as a
     * root of a function built from this distribution and <code>p</code>,
     * bracketed between {@link #lowerBound(double)} and
     * {@link #cumulativeProbability(double)}.
     * <p>If bracketing fails, an end point whose function value lies within
     * {@link #getTolerance()} of zero is returned.</p>
     * @param p desired probability, between 0 and 1
     * @return Quantile element in the cdf
     * @throws LocalizedException2 if no root can be bracketed
     */
    public double apply(double p) throws LocalizedException2 {
        if (p < 0.0 || p > 1.0) {
            throw ExceptionFactory.create(ErrorMessages2.OUT_OF_RANGE, p, 0.0, 1.0);
        }
        DoubleFunction f = new OffsetRootFunction(this, p);
        double lower = lowerBound(p);
        double upper = cumulativeProbability(p);
        double[] bracket = null;
        try {
            bracket = RootFinder.bracketRoot(f, initialGuess(p), lower, upper);
        } catch (ArityException ex) {
            // bracketing failed
            double f_min = MathUtils.abs(f.apply(lower));
            if (f_min < getTolerance()) {
                return lower;
            }
            double f_upperbound = MathUtils.abs(f.apply(upper));
            if (f_upperbound < getTolerance()) {
                return upper;
            }
            throw new LocalizedException2(ex);
        }
        // find root
        double root = RootFinder.solveWithAccuracy(f, bracket[0], bracket[1], getTolerance());
        return root;
    }
    /** {@inheritDoc} */
    public double[] sample(int sampleSize) throws LocalizedException2 {
         if (sampleSize <= 0) {
           throw ExceptionFactory.create(ErrorMessages2.NOT_POSITIVE_SAMPLE_SIZE, sampleSize);
        }
        double[] out = new double[sampleSize];
        for (int i = 0; i < sampleSize; i++) {
            out[i] = sample();
        }
        return out;
    }

    /**
     * Reseed the random generator used to generate samples.
     * @param seed - of random generator
     */
    public void reseed(long seed) {
        randomGenerator.setGeneratorSeed(seed);
    }
}

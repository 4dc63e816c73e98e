package unnamed;

/**
 * Base class for univariate real function solvers using bracketing.
 *
 */
@Deprecated
public abstract class BracketingSolver extends BaseIterative implements Slot {

    /** Function to solve. */
    @Deprecated
    public DoubleFunction function;
    /** Default absolute accuracy. */
    public double defaultAccuracy = 1e-15;
    /** Absolute accuracy. */
    public double accuracy = defaultAccuracy;
    public boolean initialized = false;
    /** First value recorded by {@link #setBounds} or {@link #setStartValue}. */
    public double lowerBound;
    /** Second value recorded by {@link #setBounds}. */
    public double upperBound;

    /**
     * Construct a solver with given iteration count and accuracy.
     *
     * @param defaultMaximalIterationCount maximum number of iterations
     * @param defaultAbsoluteAccuracy maximum absolute error
     */
    public BracketingSolver(int defaultMaximalIterationCount,
                                           double defaultAbsoluteAccuracy) {
        super(defaultMaximalIterationCount, defaultAbsoluteAccuracy);
    }

    /**
     * Construct a solver.
     *
     * @param f Function to solve.
     * @param defaultAbsoluteAccuracy Default absolute accuracy.
     * @param defaultMaximalIterationCount Default maximum iteration count.
     */
    @Deprecated
    public BracketingSolver(DoubleFunction f,
                                           int defaultMaximalIterationCount,
                                           double defaultAbsoluteAccuracy) {
        super(defaultMaximalIterationCount, defaultAbsoluteAccuracy);
        if (f == null) {
            throw new NullArgumentException(ErrorMessages2.NULL_FUNCTION);
        }

        function = f;
    }

    /**{@inheritDoc} */
    public double getAccuracy() {
        return accuracy;
    }

    /**{@inheritDoc} */
    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    /**{@inheritDoc} */
    public void resetAccuracy() {
        accuracy = defaultAccuracy;
    }

    /**{@inheritDoc} */
    public double solve(int maxEval,
                        DoubleFunction f,
                        double min,
                        double max)
            throws TooManyEvaluationsException,
            ArityException {
        throw ExceptionFactory.unsupportedOperation(ErrorMessages2.UNSUPPORTED_OPERATION);
    }

    /**{@inheritDoc} */
    public double solve(int maxEval,
                        DoubleFunction f,
                        double min,
                        double max,
                        double s)
            throws TooManyEvaluationsException,
            ArityException,
            IllegalArgumentException {
        throw ExceptionFactory.unsupportedOperation(ErrorMessages2.UNSUPPORTED_OPERATION);
    }

    /**
     * Check that the endpoints specify an interval; throws if
     * {@code min >= max}.
     *
     * @param min Lower endpoint.
     * @param max Upper endpoint.
     */
    public void verifyInterval(double min,
                                             double max) {
        if (min >= max) {
            throw ExceptionFactory.create(ErrorMessages2.LOWER_BOUND_NOT_BELOW_UPPER_BOUND,
                    min, max);
        }
    }

    /**
     * Check that {@code lower} and {@code upper} bound a root. The
     * only difference to {@link #verifyInterval(double, double)} is the
     * exception type in case of an error.
     *
     * @param lower Lower endpoint.
     * @param upper Upper endpoint.
     * @param f Function to check.
     */
    public void verifyBracketing(double lower,
                                               double upper,
                                               DoubleFunction f) throws ArityException, TooManyEvaluationsException {
        verifyInterval(lower, upper);
        if (! isBracketing(lower, upper, f)) {
            throw ExceptionFactory.create(ErrorMessages2.NO_BRACKETING,
                    lower, upper,
                    f.apply(lower), f.apply(upper));
        }
    }

    /**
     * Throws if no result has been recorded yet.
     */
    public void checkInitialized() throws IllegalStateException {
        if (!initialized)
        {
            throw ExceptionFactory.illegalState(ErrorMessages2.NOT_INITIALIZED);
        }
    }

    /**
     * Returns {@code true} if there is a root between {@code lower} and
     * {@code upper}. Does not check that {@code lower < upper}.
     *
     * @param lower Lower endpoint.
     * @param upper Upper endpoint.
     * @return {@code true} if the function evaluates to strictly opposite signs
     * at {@code lower} and {@code upper}.
     */
    public boolean isBracketing(double lower,
                                              double upper,
                                              DoubleFunction f) throws ArityException, TooManyEvaluationsException {
        final double fLo = f.apply(lower);
        final double fHi = f.apply(upper);
        return fLo > 0 && fHi < 0 || fLo < 0 && fHi > 0;
    }

    /**
     * Check whether {@code lower < max < upper}; throws if not.
     *
     * @param lower Lower endpoint.
     * @param max Max endpoint.
     * @param upper Upper endpoint.
     */

    public void verifyOrdered(double lower,
                                         double max,
                                         double upper) {
        if (!isOrdered(lower, max, upper)) {
            throw ExceptionFactory.create(ErrorMessages2.NOT_STRICTLY_INCREASING,
                    lower, max, upper);
        }
    }

    /**
     * Returns {@code true} iff {@code lower < max < upper}.
     *
     * @param lower Lower endpoint.
     * @param max Middle value.
     * @param upper Upper endpoint.
     * @return {@code true} if the values are strictly increasing.
     */
    public boolean isOrdered(double lower, double max, double upper) {
        return lower < max && max < upper;
    }

    /**{@inheritDoc} */
    public double getLowerBound() {
        checkInitialized();
        return lowerBound;
    }

    /**{@inheritDoc} */
    public double getUpperBound() {
        checkInitialized();
        return upperBound;
    }

    /**
     * Records a value and the number of evaluations and marks the solver
     * initialized.
     *
     * @param evaluations Number of function evaluations
     * @param startValue Start value.
     */
    public final void setStartValue(double startValue, int evaluations) {
        this.lowerBound = startValue;
        this.evaluations = evaluations;
        initialized = true;
    }

    /**
     * Records two values and the number of evaluations and marks the solver
     * initialized.
     *
     * @param evaluations Number of function evaluations
     * @param lower lower of range.
     * @param upper upper of range.
     */
    public final void setBounds(double lower, double upper, int evaluations) {
        this.lowerBound = lower;
        this.upperBound = upper;
        this.evaluations = evaluations;
        initialized = true;
    }

    /**
     * Reset number evaluations and initialized
     */
    public final void reset() {
        evaluations = 0;
        initialized = false;
    }
}

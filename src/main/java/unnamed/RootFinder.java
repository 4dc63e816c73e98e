package unnamed;

/**
 * Utility methods for bracketing and solving univariate functions.
 *
 */
public class RootFinder {

    private RootFinder() {}

    /**
     * Midpoint - {@code (a+b)*0.5}.
     *
     * @param a End-point.
     * @param b End-point.
     * @return the midpoint
     */
    public static double midpoint(double a, double b) {
        double result = (a + b) * 0.5;
        return result;
    }

    /**
     * Searches for two values {@code a} and {@code b} with
     * {@code lowerBound <= a <= initial <= b <= upperBound} and
     * {@code f(a) * f(b) <= 0}, without a limit on the number of iterations.
     *
     * @param function Function whose roots are to be bracketed.
     * @param initial Initial value to start bracketing at.
     * @param lowerBound Lower bound of the bracketing interval.
     * @param upperBound Upper bound of the bracketing interval.
     * @return {@code a} and {@code b} bracketing values.
     *
     * @throws NullArgumentException if function is {@code null}.
     * @throws TooManyEvaluationsException if the function can not be evaluated
     * at {@code a} or {@code b}.
     * @throws ArityException if the algorithm fails to find {@code a} and {@code b}
     * satisfying the desired conditions.
     */
    public static double[] bracketRoot(final DoubleFunction function, double initial,
            double lowerBound, double upperBound)
        throws ArityException, TooManyEvaluationsException {
        return bracketRootLimited(function, initial, lowerBound, upperBound, Integer.MAX_VALUE);
    }

    private static void checkNotNull(final DoubleFunction f) {
    	if (f == null) {
            throw new NullArgumentException(ErrorMessages2.NULL_ARGUMENT);
        }
    }

    /**
     * Variant of {@link #bracketRoot(DoubleFunction, double, double, double)
     * bracketRoot} that takes an {@code maxIterations} parameter.
     * <p>
     * Each iteration widens the interval by 1.0 on both sides, clipped to the bounds.
     * </p>
     *
     * @param function Function whose roots are to be bracketed.
     * @param initial Initial value to start bracketing at.
     * @param lowerBound Lower bound of the bracketing interval.
     * @param upperBound Upper bound of the bracketing interval.
     * @param maxIterations Maximum number of iterations that may be performed.
     * @return {@code a} and {@code b} bracketing values such that
     * {@code f(a) * f(b) <= 0}.
     * @throws NullArgumentException if function is {@code null}.
     * @throws TooManyEvaluationsException if the function can not be evaluated
     * at {@code a} or {@code b}.
     * @throws ArityException if the algorithm fails to find {@code a} and {@code b}
     * satisfying the desired conditions.
     */
    public static double[] bracketRootLimited(final DoubleFunction function, double initial,
            double lowerBound, double upperBound, int maxIterations)
        throws ArityException, TooManyEvaluationsException {
        
    	if (function == null) {
            throw new NullArgumentException(ErrorMessages2.NULL_ARGUMENT);
        }
        if (maxIterations <= 0)  {
            throw ExceptionFactory.create(ErrorMessages2.NOT_STRICTLY_POSITIVE, maxIterations);
        }
        if (initial < lowerBound || initial > upperBound || lowerBound >= upperBound) {
            throw ExceptionFactory.create(
            		ErrorMessages2.INVALID_INTERVAL, lowerBound, initial, upperBound);
        }

        double a = initial;
        double b = initial;
        double fa;
        double fb;
        int numIterations = 0;

        do {
        	a = MathUtils.max(a - 1.0, lowerBound);
            b = MathUtils.min(b + 1.0, upperBound);
            fa = function.apply(a);
            fb = function.apply(b);
            numIterations++;
        } while ((fa * fb > 0.0) && (numIterations < maxIterations) && ((a > lowerBound) || (b < upperBound)));

        if (fa * fb > 0.0) {
            ArityException ae = new ArityException(
                    ErrorMessages2.NO_BRACKETING,
                    Integer.valueOf(numIterations),
                    Integer.valueOf(maxIterations),
                    Double.valueOf(initial),
                    Double.valueOf(lowerBound),
                    Double.valueOf(upperBound),
                    Double.valueOf(a),
                    Double.valueOf(b),
                    Double.valueOf(fa),
                    Double.valueOf(fb));
            throw ae;
        }

        double[] result = new double[2];
        result[0] = a;
        result[1] = b;
        return result;
    }

    /**
     * Finds a root of the given function between the given bounds with the
     * shared solver instance, after setting its absolute accuracy.
     *
     * @param f The function.
     * @param min The lower bound for the interval.
     * @param max The upper bound for the interval.
     * @param absoluteAccuracy The accuracy to be used by the solver.
     * @return The value satisfying {@link DoubleFunction#apply(double) f(value)} = 0.
     * @throws NullArgumentException if function is {@code null}.
     */
    public static double solveWithAccuracy(final DoubleFunction f, double min, double max, double absoluteAccuracy)
        throws ArityException, TooManyEvaluationsException {
        checkNotNull(f);
        UnivariateSolver solver = DefaultInstanceHolder.getInstance().getSolver();
        solver.setAbsoluteAccuracy(absoluteAccuracy);
        double result = solver.solve(f, min, max);
        return result;
    }

    /**
     * Finds a root of the given function between the given bounds with the
     * shared solver instance and its current settings.
     *
     * @param f The function.
     * @param min The lower bound for the interval.
     * @param max The upper bound for the interval.
     * @return The value satisfying {@link DoubleFunction#apply(double) f(value)} = 0.
     * @throws NullArgumentException if function is {@code null}.
     */
    public static double solve(final DoubleFunction f, double min, double max)
        throws ArityException, TooManyEvaluationsException {
        checkNotNull(f);
        double result = DefaultInstanceHolder.getInstance().getSolver().solve(f, min, max);
        return result;
    }
}

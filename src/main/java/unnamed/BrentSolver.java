package unnamed;

public class BrentSolver extends BracketingSolver {
	/**
	 * Sets the maximal number of evaluations and solves for a zero in the given interval.
	 *
	 * @param maxEvaluations
	 *        the maximal number of evaluations
	 * @param f
	 *        the function to solve
	 * @param min
	 *        lower bound for the interval
	 * @param max
	 *        upper bound for the interval
	 *
	 * @return a value where the function is zero
	 *
	 */
	@Override
	public double solve(final int maxEvaluations, final DoubleFunction f,
						final double min, final double max)
					throws CodedException3, TooManyEvaluationsException {

		maxIterations = maxEvaluations;
		return solve(f, min, max);
	}

	/** The start value is ignored. */
	@Deprecated
	public double solve(final DoubleFunction f,
							final double min, final double max, final double startValue)
						throws CodedException3, TooManyEvaluationsException {
		return this.solve(f, min, max);
	}

	/** Construct a solver. */
	@Deprecated
	public BrentSolver() {
		super(100, 1e-6);
	}

	@Deprecated
	@Override
	public double solve(final int maxEvaluations, final DoubleFunction f,
							final double min, final double max, final double startValue)
						throws CodedException3, TooManyEvaluationsException {

		maxIterations = maxEvaluations;
		return this.solve(f, min, max, startValue);
	}

	/** Construct a solver.
	 * @param f
	 *            the function to solve
	 */
	@Deprecated
	public BrentSolver(DoubleFunction f) {
		super(f, 100, 1e-6);
	}

	/** Solves for a zero of f bracketed by min and max.
	 */
	@Deprecated
	public double solve(DoubleFunction f, double min, double max)
			throws CodedException3, TooManyEvaluationsException {
		reset();
		verifyInterval(min, max);

		double x0 = min;
		double x1 = max;
		double f0 = f.apply(x0);
		double f1 = f.apply(x1);
		// check that root is bracketed:
		if (f0 * f1 >= 0) throw ExceptionFactory.create(
				ErrorMessages2.NO_BRACKETING, min, max, f0, f1);

		// c is the end point that keeps the root bracketed together with x1
		double c = x0;
		double fc = f0;
		double d = c - x1;

		for (int i = 0; i < maxIterations; i++) {

			if (MathUtils.abs(fc) < MathUtils.abs(f1)) {
				x0 = x1;
				x1 = c;
				c = x0;
				f0 = f1;
				f1 = fc;
				fc = f0;
			}

			if (MathUtils.abs(f1) <= accuracy) {
				setStartValue(x1, i);
				return lowerBound;
			}

			if (MathUtils.abs(d) < MathUtils.max(relativeAccuracy * MathUtils.abs(x1), absoluteAccuracy)) {
				setStartValue(x1, i);
				return lowerBound;
			}

			double delta;
			if (MathUtils.abs(f1) > MathUtils.abs(f0)) {
				// use bisection
				delta = 0.5 * d;
			} else {
				// use a secant step
				delta = (x0 - x1) / (1 - f0 / f1);
				if (delta / d > 1) // fall back to bisection
					delta = 0.5 * d;
			}

			// Update x0, f0, x1, f1, c, fc, d
			x0 = x1;
			f0 = f1;
			x1 += delta;
			f1 = f.apply(x1);

			// test for root in [x0, c]
			if ((f1 > 0) == (fc > 0)) {
				c = x0;
				fc = f0;
			}

			d = c - x1;
		}
		throw new CodedException3(maxIterations);
	}

	/** Solves the stored function; the start value is passed on.
	 */
	@Deprecated
	public double solve(double min, double max, double startValue)
			throws ArityException, TooManyEvaluationsException {
		return solve(function, min, max, startValue);
	}

	/** Solves the stored function.
	 */
	@Deprecated
	public double solve(double min, double max) throws ArityException,
			TooManyEvaluationsException {
		return solve(function, min, max);
	}
}

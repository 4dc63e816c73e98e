/*
 * Brackets an optimum of a one-variable function. minimize starts from two points and steps
 * outward until three points a, b, c hold the best value at the middle point b. Each step tries
 * the vertex of a parabola through the three points and otherwise grows the interval by the golden
 * ratio. The results go into fields that the getters read after minimize returns, and each call
 * resets the counters.
 */
package unnamed;

public class Minimizer {

	private static final double TINY = 1.0e-021;
	private final double maxExpansion;
	private int iterations;
	private double midValue;
	private final int maxIterations;
	private double upperValue;
	private double midX;
	private static final double GOLDEN_RATIO = 1.618034;
	private int evaluations;
	private double lowerX;
	private double upperX;
	private double lowerValue;

	public double getLowerValue() {
		return lowerValue;
	}

	public double getMidX() {
		return midX;
	}

	public double getUpperValue() {
		return upperValue;
	}

	public double getLowerX() {
		return lowerX;
	}

	public double getUpperX() {
		return upperX;
	}

	private double evaluate(DoubleFunction f, double x)
			throws TooManyEvaluationsException {
		++evaluations;
		return f.apply(x);
	}

	private void reset() {
		iterations = 0;
		evaluations = 0;
	}

	/**
	 * Defaults: a parabolic step may reach 100 times the b-to-c distance, and at most 50
	 * iterations run.
	 */
	public Minimizer() {
		this(100.0, 50);
	}

	public double getMidValue() {
		return midValue;
	}

	public int getIterations() {
		return iterations;
	}

	public int getEvaluations() {
		return evaluations;
	}

	// Expands the interval [a, b] until it brackets an optimum of f for the given goal.
	public void minimize(DoubleFunction f, Bounds goal,
			double a, double b)
			throws CodedException3, TooManyEvaluationsException {
		reset();
		// Any goal other than MINIMIZE is treated as maximizing.
		boolean isMinim = goal == Bounds.MINIMIZE;
		double fa = evaluate(f, a);
		double fb = evaluate(f, b);
		double c;
		// After the swap, moving from a to b improves f, and the search keeps going in that
		// direction.
		if (isMinim ? fa < fb : fa > fb) {
			c = a;
			a = b;
			b = c;
			c = fa;
			fa = fb;
			fb = c;
		}
		// a = 0 and b = 1, for example, give c = 2.618034.
		c = b + (GOLDEN_RATIO * (b - a));
		double fc = evaluate(f, c);
		double fMaxExpansion;
		// Repeats while c is still better than b; once it is not, b is bracketed.
		while (isMinim ? fc < fb : fc > fb) {
			++iterations;
			if (iterations > maxIterations) {
				throw new CodedException3(maxIterations);
			}
			final double tmp1 = (b - a) * (fb - fc);
			final double tmp2 = (b - c) * (fb - fa);
			final double val = tmp2 - tmp1;
			// Keeps the divisor away from zero when the three points lie almost on one line.
			final double denom = Math.abs(val) < TINY ? 2.0 * TINY : 2.0 * val;
			// w is the vertex of the parabola through (a, fa), (b, fb) and (c, fc).
			double w = b - (((b - c) * tmp2 - (b - a) * tmp1) / denom);
			// This is the farthest a parabolic step may go: for b = 1, c = 2.618034 and the
			// default 100, it is 162.8034.
			final double maxExpansionOfC = b + maxExpansion * (c - b);
			if ((w - c) * (b - w) > 0.0) {
				final double fw = evaluate(f, w);
				if (isMinim ? fw < fc : fw > fc) {
					a = b;
					b = w;
					fa = fb;
					fb = fw;
					// w beats c, so the bracket is (b, w, c).
					break;
				} else if (isMinim ? fw > fb : fw < fb) {
					c = w;
					fc = fw;
					// w is worse than b, so the bracket is (a, b, w).
					break;
				}
				w = c + (GOLDEN_RATIO * (c - b));
				fMaxExpansion = evaluate(f, w);
			} else if ((w - maxExpansionOfC) * (maxExpansionOfC - c) >= 0.0) {
				w = maxExpansionOfC;
				fMaxExpansion = evaluate(f, w);
			} else if ((w - maxExpansionOfC) * (c - w) > 0.0) {
				fMaxExpansion = evaluate(f, w);
				if (isMinim ? fMaxExpansion < fc : fMaxExpansion > fc) {
					b = c;
					c = w;
					w = c + (GOLDEN_RATIO * (c - b));
					fb = fc;
					fc = fMaxExpansion;
					fMaxExpansion = evaluate(f, w);
				}
			} else {
				w = c + (GOLDEN_RATIO * (c - b));
				fMaxExpansion = evaluate(f, w);
			}
			// Drops the oldest point and continues with (b, c, w).
			a = b;
			b = c;
			c = w;
			fa = fb;
			fb = fc;
			fc = fMaxExpansion;
		}
		lowerX = a;
		midX = b;
		upperX = c;
		lowerValue = fa;
		midValue = fb;
		upperValue = fc;
	}

	public Minimizer(double maxExpansion, int maxIterations) {
		if (maxExpansion <= 0) {
			// Both limits must be positive.
			throw new NotPositiveException(maxExpansion);
		}
		if (maxIterations <= 0) {
			throw new NotPositiveException(maxIterations);
		}
		this.maxExpansion = maxExpansion;
		this.maxIterations = maxIterations;
	}
}

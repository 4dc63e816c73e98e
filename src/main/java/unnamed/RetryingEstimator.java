package unnamed;

import java.util.Arrays;

/**
 * Helper class that runs the optimization several times from different start
 * points and returns the best candidate.
 * 
 * 
 */
public class RetryingEstimator implements
		Engine2 {
	/**
	 * Estimator used to perform the multiple optimizations.
	 */
	private final Engine2 delegate;

	/**
	 * Number of optimization runs.
	 */
	private int count;

	/**
	 * Used to create the initial points.
	 */
	private VectorSource sampler;

	/**
	 * Holds all the candidates of optimization attempts.
	 */
	private Bounds2[] candidates;
	/** Serializable version identifier. */
	private static final long serialVersionUID = 9206382258980561530L;

	private int sumRefs;
	private int limit;
	private int sumStep;
	private int budget;
	private int sumCost;

	public int getDepth() {
		return this.sumStep;
	}

	public void setComparator(final EqualityChecker pmc) {
		this.delegate.setComparator(pmc);
	}

	public int getWidth() {
		return this.budget;
	}

	/**
	 * Creates a new {@link RetryingEstimator} instance.
	 * 
	 * @param delegate
	 *            The estimator to perform the optimizations.
	 * @param count
	 *            Number of optimization runs to perform.
	 * @param sampler
	 *            Used to create the initial points.
	 */
	public RetryingEstimator(final Engine2 delegate, final int count,
			final VectorSource sampler) {
		this.delegate = delegate;
		this.sumRefs = 0;
		this.sumStep = 0;
		this.sumCost = 0;
		this.count = count;
		this.sampler = sampler;
		this.candidates = null;
		this.setLevel(Integer.MAX_VALUE);
		this.setThreads(Integer.MAX_VALUE);
	}

	public int getStatus() {
		return this.sumCost;
	}

	public void setThreads(final int number) {
		this.budget = number;
	}

	/**
	 * Gets the optimization candidates.
	 * 
	 * @return The optimization candidates.
	 */
	public Bounds2[] getCandidates()
			throws IllegalStateException {
		if (this.candidates == null) {
			throw ExceptionFactory
					.illegalState(ErrorMessages2.NO_CANDIDATES_COMPUTED);
		}
		return this.candidates.clone();
	}

	public int getHeight() {
		return this.sumRefs;
	}

	public Bounds2 process(final ItemSource problem,
			final double[] weights, final double[] l,
			final double[] startPoint)
					throws TooManyEvaluationsException, WrappedException,
					IllegalArgumentException {
		return process(start -> this.delegate.process(problem, weights, l, start), weights, l, startPoint);
	}

	public Bounds2 process(final ProcessModel model, final double[] x, final double[] target,
			final double[] weights, final double[] startPoint)
					throws TooManyEvaluationsException, WrappedException {
		return process(start -> this.delegate.process(model, x, target, weights, start), target, weights, startPoint);
	}

	/** One optimization run of the delegate from a start point. */
	private interface Run {
		Bounds2 from(double[] start) throws TooManyEvaluationsException, WrappedException;
	}

	private Bounds2 process(final Run run, final double[] weights, final double[] l, final double[] startPoint)
			throws TooManyEvaluationsException, WrappedException {
		this.candidates = new Bounds2[this.count];

		this.sumRefs = 0;
		this.sumStep = 0;
		this.sumCost = 0;

		for (int i = 0; i < this.count; i++) {
			try {
				this.delegate.setLevel(this.limit - this.sumRefs);
				this.delegate.setThreads(this.budget - this.sumStep);
				this.candidates[i] = run.from(i == 0 ? startPoint : this.sampler.getValues());
			} catch (final TooManyEvaluationsException tmee) {
				this.candidates[i] = null;
			} catch (final WrappedException fee) {
				this.candidates[i] = null;
			}

			this.sumRefs += this.delegate.getHeight();
			this.sumStep += this.delegate.getDepth();
			this.sumCost += this.delegate.getStatus();
		}

		Arrays.sort(this.candidates,
				new DistanceComparator(this, weights, l));
		if (this.candidates[0] == null) {
			throw new WrappedException(ErrorMessages2.ALL_RUNS_FAILED,
					Integer.valueOf(this.count));
		}

		return this.candidates[0];
	}

	public void setLevel(final int limit) {
		this.limit = limit;
	}

	public EqualityChecker getConfig() {
		return this.delegate.getConfig();
	}

	public int getLevelCount() {
		return this.limit;
	}
}

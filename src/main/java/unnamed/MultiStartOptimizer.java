package unnamed;

import java.util.Arrays;

/** Wrapper class to be able to perform several independant
 * optimizations using the underlying {@link Optimizer} algorithm.
 * This class wraps a {@link Optimizer} in order to run it several times
 * in sequence to search for the optimal solution.
 */
public class MultiStartOptimizer
    implements Optimizer {

    /** Underlying optimizer. */
    private final Optimizer delegate;

    /** Maximal number of evaluations for all runs. */
    private int maxEvaluations;

    /** Maximal number of iterations for all runs. */
    private int limit;

    /** Sum of the budgets reported by the runs. */
    private int budget;

    /** Number of iterations already performed for all runs. */
    private int iterations;

    /** Number of runs. */
    private int attempts;

    /** Source of the starting points after the first run. */
    private  VectorSource sampler;

    /** Found optima. */
    private VectorData[] candidates;

    /** Count of evaluations. */
    private int evaluations;

    /** Build a multi-start optimizer.
     * @param func the underlying optimizer
     * @param starts number of starts to perform
     * @param starter the vector source used for restarting
     * the optimizer
     */
    public MultiStartOptimizer(Optimizer func, int starts, VectorSource  starter) {
        this.delegate = func;
        iterations = 0;
        budget = 0;
        evaluations = 0;
        this.attempts = starts;
        this.sampler = starter;
        candidates = null;

        // No limits by default.
        setMaxIterations(Integer.MAX_VALUE);
        setMaxEvaluations(Integer.MAX_VALUE);
    }

    public int getMaxEvaluations() {
        return maxEvaluations;
    }

    public int getEvaluations() {
        return evaluations;
    }

    /** Get all the optima found during the last call to
     * {@link #optimize(TreeNodeSource, Bounds, double[]) optimize},
     * sorted by {@link ResultComparator}. Failed runs are stored as null.
     * @return a copy of the optima
     * @exception IllegalStateException if no optimization has been run yet
     */
    public VectorData[] getCandidates()
        throws IllegalStateException {
        if (candidates == null) {
            throw ExceptionFactory.illegalState(ErrorMessages2.OPTIMA_NOT_AVAILABLE);
        }

        return candidates.clone();

    }

    /**
     * Set the upper limit for the number of iterations of all runs.
     * @param upperLimit Allowed number of iterations.
     */
    public void setMaxIterations(int upperLimit) {
        limit = upperLimit;
    }

    public void setOptimizationData(OptimizationData e) {
        delegate.setOptimizationData(e);
    }

    public OptimizationData getOptimizationData() {
        return delegate.getOptimizationData();
    }

    /**
     * Returns the sum of the budgets reported by the runs of the last
     * call to {@link #optimize(TreeNodeSource, Bounds, double[]) optimize}.
     * @return the summed budget
     */
    public int getDepth() {
        return budget;
    }

    /**
     * Sets the bound on the number of objective function evaluations
     * for all runs.
     * @param evaluations Upper bound on the number of evaluations.
     */
    public void setMaxEvaluations(int evaluations) {
        maxEvaluations = evaluations;
    }

    public int getIterations() {
        return iterations;
    }

    public VectorData optimize(TreeNodeSource f,
                                 Bounds g, double[] start)
        throws  TooManyEvaluationsException,
                WrappedException,
                TooManyEvaluationsException {

        candidates = new VectorData[attempts];
        iterations = 0;
        budget = 0;
        evaluations = 0;

        for (int i = 0; i < attempts; i++) {
            // The first run uses the given start, later runs use the sampler.
            try {
                delegate.setMaxIterations(limit - iterations);
                delegate.setMaxEvaluations(maxEvaluations - budget);
                candidates[i] = delegate.optimize(f, g,  i == 0 ? start : sampler.getValues());
            } catch (TooManyEvaluationsException e) {
                candidates[i] = null;
            } catch (WrappedException e) {
                candidates[i] = null;
            }
            // Account new evaluations.
            iterations += delegate.getIterations();
            budget += delegate.getDepth();
            evaluations += delegate.getEvaluations();
        }

        // Sort all optima found.
        Arrays.sort(candidates, new ResultComparator(this, g));

        if (candidates[0] == null) {
            throw new WrappedException(ErrorMessages2.ALL_STARTS_FAILED, attempts);
        }
        return candidates[0];

    }

    /**
     * Get the iteration limit.
     *
     * @return Upper limit.
     */
    public int getMaxIterations() {
        return limit;
    }
}

/*
 * Callers set the limits and a convergence checker first, then run either process overload; the
 * counters afterwards report on the last run.
 */
package unnamed;

/**
 * The weighted least-squares optimizer a curve fit runs on.
 */
public interface Engine2 {

    /**
     * @return the parameters of the model that bring its values at the x values closest to the
     * targets (lower) and those values (upper), searched from the start point.
     */
    Bounds2 process(ProcessModel model, double[] x, double[] target, double[] weights, double[] startPoint)
            throws TooManyEvaluationsException, WrappedException;

    Bounds2 process(ItemSource problem, double[] target, double[] weights, double[] startPoint)
            throws TooManyEvaluationsException, WrappedException;

    /**
     * The parameter is the evaluation limit.
     */
    void setLevel(int maxEvaluations);

    /**
     * The parameter is the iteration limit.
     */
    void setThreads(int maxIterations);

    void setComparator(EqualityChecker checker);

    /**
     * Returns an EqualityChecker, the same type that setComparator takes.
     */
    EqualityChecker getConfig();

    // evaluations, iterations and Jacobian evaluations of the last run
    int getHeight();

    int getDepth();

    int getStatus();
}

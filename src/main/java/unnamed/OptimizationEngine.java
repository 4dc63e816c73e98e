/*
 * Contract for an optimizer: evaluation and iteration counts with their limits, a listener held as
 * OptimizationData, and optimize, which takes a function, bounds and a starting array and returns
 * VectorData.
 */
package unnamed;

/**最適化エンジンが実装すべき第一の基盤です。
 */
public interface OptimizationEngine {

    void setLimit(int original);

    void setListener(OptimizationData data);

    OptimizationData getListener();

    int getEvaluations();

    int getIterations();

    VectorData optimize(final ObjectiveFunction f, final Bounds bounds, final double[] y)
        throws TooManyEvaluationsException, WrappedException, IllegalArgumentException;

    int getMaxEvaluations();

    int getMaxIterations();

	void setMaxIterations(int maxIteration);
}

/*
 * Contract for an optimizer that searches from startPoint toward the goal. The other methods set
 * and read the iteration and evaluation limits and counters and the optimization data.
 */
package unnamed;

public interface Optimizer {

	int getIterations();

	VectorData optimize(TreeNodeSource function, Bounds goal,
			double[] startPoint)
			throws TooManyEvaluationsException, WrappedException, IllegalArgumentException;

	int getEvaluations();

	OptimizationData getOptimizationData();

	int getMaxIterations();

	void setOptimizationData(OptimizationData optData);

	void setMaxEvaluations(int maxEval);

	int getMaxEvaluations();

	void setMaxIterations(int maxIter);

	int getDepth();
}

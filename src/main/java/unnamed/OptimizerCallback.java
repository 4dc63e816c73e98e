/*
 * Callback interface, extending Optimizer2, receiving a solver, a time, a step size and previous
 * and current points with their derivatives.
 */
package unnamed;

public interface OptimizerCallback extends Optimizer2 {
	public void onIteration(final StepSolver stepSolver, final double time, final double[] previousPoint,
			final double[] previousDerivative, final double stepsize,
			final double[] currentPoint, final double[] currentDerivative)
			throws FormattedException, EvaluationException;
}

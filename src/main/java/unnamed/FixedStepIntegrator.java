/*
 * Holds the tableau and the step size of a fixed-step Runge-Kutta rule for subclasses. The arrays
 * are kept by reference, not copied.
 */
package unnamed;

/**
 * A fixed-step Runge-Kutta rule: its name, its Butcher tableau (nodes, matrix, weights),
 * the interpolator of its steps and the step size.
 */
public class FixedStepIntegrator {
    protected final String name;
    protected final double[] nodes;
    protected final double[][] matrix;
    protected final double[] weights;
    protected final StepInterpolator interpolator;
    protected final double step;

    protected FixedStepIntegrator(String name, double[] nodes, double[][] matrix, double[] weights,
            StepInterpolator interpolator, double step) {
        this.name = name;
        this.nodes = nodes;
        this.matrix = matrix;
        this.weights = weights;
        this.interpolator = interpolator;
        // Only the magnitude of the step is kept, so -0.1 and 0.1 give the same integrator.
        this.step = Math.abs(step);
    }
}

/*
 * Subclasses return the gradient at the point they are given; point is a public field that anyone
 * may replace.
 */
package unnamed;

/**
 * Base of the gradient optimizers: the current point and the gradient of the objective at a point.
 */
public abstract class GradientOptimizer {
    /** Current point. */
    public double[] point;

    public abstract double[] evaluate(double[] point) throws TooManyEvaluationsException;
}

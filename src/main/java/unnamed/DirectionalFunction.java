/*
 * Turns a vector-valued function into a one-variable function along a fixed direction: apply(step)
 * evaluates the optimizer's function at its current point plus step times direction and returns
 * the dot product of the result with that direction.
 */
package unnamed;

public class DirectionalFunction implements DoubleFunction {
    public final GradientOptimizer function;
    private final double[] direction;

    public double apply(double step) throws TooManyEvaluationsException {
        // Works on a clone, so the optimizer's own point array is left unchanged by each trial
        // step.
        double[] shifted = (double[]) function.point.clone();
        for (int i = 0; i < shifted.length; i++) {
            shifted[i] += step * direction[i];
        }
        double[] values = function.evaluate(shifted);
        double sum = 0.0;
        for (int k = 0; k < values.length; k++) {
            sum += values[k] * direction[k];
        }
        return sum;
    }

    public DirectionalFunction(GradientOptimizer function, double[] direction) {
        this.function = function;
        this.direction = direction;
    }
}

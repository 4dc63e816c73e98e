/*
 * Keeps a private copy of the parameters, so later changes to the caller's array have no effect,
 * and evaluates through a fresh ProcessModel.
 */
package unnamed;

/**
 * A fitted Gaussian a + b exp(-(x - c)^2 / (2 d^2)).
 */
public class ProcessResult {
    private final double[] parameters;

    public ProcessResult(double[] parameters) {
        this.parameters = parameters.clone();
    }

    public double value(double x) {
        return new ProcessModel().value(x, parameters);
    }
}

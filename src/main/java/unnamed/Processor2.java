/*
 * Callback interface: executeWith may throw FormattedException, and its last flag marks the final
 * step it receives.
 */
package unnamed;

/**
 * A step handler that is handed the state and its Jacobians at the end of each step.
 */
public interface Processor2 {
    /** Whether the handler needs dense output. */
    boolean isDone();

    void execute();

    void executeWith(VectorState step, double[] y, double[][] dydy0, double[][] dydp, boolean last) throws FormattedException;
}

/*
 * The contract for one solver step that writes its outcome into a caller-supplied array.
 */
package unnamed;

public interface StepSolver {
    void step(double time, double[] inputState, double[] inputVelocity, double[] result) throws SolverException;
    int getOrder();
}

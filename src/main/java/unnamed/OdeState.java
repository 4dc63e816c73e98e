package unnamed;

/**
 * Read-only view of the data of an integration step.
 */
public interface OdeState {

    double getStepSize();

    Matrix3 getUpperBound();

    Matrix3 getLowerBound();

    Matrix3 getInitialState();

    Solver2 getOutputs();

    int[] getIndices();
}

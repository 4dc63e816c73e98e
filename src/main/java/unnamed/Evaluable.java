package unnamed;

/**
 * An event function that also sees the Jacobians of the state with respect to the initial state and the parameters.
 */
public interface Evaluable {
    /** The switching function: an event occurs where its sign changes. */
    double evaluate(double t, double[] y, double[][] dydy0, double[][] dydp) throws WrappedException5;

    /** Told of an event; returns what the integration must do next (one of the OdeSolver2 states). */
    int evaluateWithFlag(double t, double[] y, double[][] dydy0, double[][] dydp, boolean increasing) throws WrappedException5;

    /** May change the state and the Jacobians at an event. */
    void computeDerivative(double t, double[] y, double[][] dydy0, double[][] dydp) throws WrappedException5;
}

/*
 * integrate writes the state derivative and both Jacobians into arrays the caller supplies, at
 * time t and state y.
 */
package unnamed;

/**
 * Differential equations that also give their Jacobians with respect to the state and to the parameters.
 */
public interface OdeSolver extends Integrator {
    /** Number of parameters. */
    int getDimension2();

    void integrate(double t, double[] y, double[] yDot, double[][] dFdY, double[][] dFdP) throws FormattedException;
}

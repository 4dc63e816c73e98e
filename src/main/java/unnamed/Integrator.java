/*
 * Implementations report the state length and write into yDot the derivatives for time t and state
 * y.
 */
package unnamed;

/**
 * A set of first order differential equations: its dimension and the derivatives at a state.
 */
public interface Integrator {
    int getDimension();

    void integrate(double t, double[] y, double[] yDot) throws FormattedException;
}

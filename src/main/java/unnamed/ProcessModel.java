/*
 * Stateless: both methods recompute the exponential from x and p on every call, so a single
 * instance serves any parameter set.
 */
package unnamed;

/**
 * The Gaussian a + b exp(-(x - c)^2 / (2 d^2)) with its parameters {a, b, c, d} given at each call.
 */
public class ProcessModel {

    public double value(double x, double[] p) {
        double dx = x - p[2];
        return p[0] + p[1] * Math.exp(-dx * dx / (2 * p[3] * p[3]));
    }

    /** The derivatives of the value by each parameter. */
    public double[] gradient(double x, double[] p) {
        double dx = x - p[2];
        double e = Math.exp(-dx * dx / (2 * p[3] * p[3]));
        // Entries are d/da = 1, d/db = e, d/dc = b·e·(x−c)/d² and d/dd = b·e·(x−c)²/d³, where e is
        // the exponential factor.
        return new double[] {1, e, p[1] * e * dx / (p[3] * p[3]), p[1] * e * dx * dx / (p[3] * p[3] * p[3])};
    }
}

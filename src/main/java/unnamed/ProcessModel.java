package unnamed;

/**
 * The Gaussian a + b exp(-(x - c)^2 / (2 d^2)) with its parameters {a, b, c, d} given at each call.
 */
public class ProcessModel {

    public double value(double x, double[] p) {
        double dx = x - p[2];
        return p[0] + p[1] * Math.exp(-dx * dx / (2 * p[3] * p[3]));
    }

    /** the derivatives of the value by a, b, c and d */
    public double[] gradient(double x, double[] p) {
        double dx = x - p[2];
        double d2 = p[3] * p[3];
        double e = Math.exp(-dx * dx / (2 * d2));
        double be = p[1] * e;
        return new double[] {1, e, be * dx / d2, be * dx * dx / (d2 * p[3])};
    }
}

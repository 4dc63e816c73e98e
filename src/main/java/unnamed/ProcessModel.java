package unnamed;

/**
 * The Gaussian a + b exp(-(x - c)^2 / (2 d^2)) with its parameters {a, b, c, d} given at each call.
 */
public class ProcessModel {

    public double value(double x, double[] p) {
        double dx = x - p[2];
        return p[0] + p[1] * Math.exp(-dx * dx / (2 * p[3] * p[3]));
    }
}

/*
 * Evaluates the sinusoid and its gradient for a parameter fitter.
 */
package unnamed;

/**
 * The sinusoid a sin(omega x + phi) with its parameters {a, omega, phi} given at each call, the model of a harmonic fit.
 */
public class SinusoidModel extends ProcessModel {

    @Override
    public double value(double x, double[] p) {
        return p[0] * Math.sin(p[1] * x + p[2]);
    }

    @Override
    public double[] gradient(double x, double[] p) {
        double c = Math.cos(p[1] * x + p[2]);
        // Partial derivatives for a, omega and phi in that order: sin, a*x*cos and a*cos.
        return new double[] {Math.sin(p[1] * x + p[2]), p[0] * x * c, p[0] * c};
    }
}

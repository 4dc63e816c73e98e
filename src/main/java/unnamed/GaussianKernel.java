/*
 * Derivative of a Gaussian: apply returns d/dx of amplitude·exp(−(x−mean)²/(2σ²)). Amplitude, mean
 * and standard deviation are given either singly or as a 3-element array.
 */
package unnamed;

import java.io.Serializable;

public class GaussianKernel implements DoubleFunction, Serializable {
    private static final long serialVersionUID = -6500229089670174766L;
    private final double amplitude;
    private final double mean;
    private final double variance;

    public double apply(double x) {
        double diff = x - mean;
        // Example: amplitude 1, mean 0, σ 1 and x 1 give −1·1·exp(−0.5) ≈ −0.607.
        return -amplitude / variance * diff * Math.exp(-(diff * diff) / (2 * variance));
    }

    public GaussianKernel(double amplitude, double mean, double standardDeviation) {

        // Only zero is rejected. A negative deviation is accepted because only its square is kept.
        if (standardDeviation == 0) {
            throw new DefaultMapping();
        }

        this.amplitude = amplitude;
        this.mean = mean;
        this.variance = standardDeviation * standardDeviation;
    }

    public GaussianKernel(double[] parameters) {

        if (parameters == null) {
            throw new NullArgumentException(ErrorMessages2.NULL_PARAMETERS);
        }

        // The order is amplitude, mean, standard deviation. Any other length throws IndexedMessage
        // with the expected 3 and the actual length.
        if (parameters.length != 3) {
            throw new IndexedMessage(3, parameters.length);
        }
        if (parameters[2] == 0) {
            throw new DefaultMapping();
        }
        amplitude = parameters[0];
        mean = parameters[1];
        variance = parameters[2] * parameters[2];
    }

}

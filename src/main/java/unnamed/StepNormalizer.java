/*
 * For each component, interpolate builds slope as the b-weighted sum of the stages and takes f0
 * from the first stage and f1 from the last. It writes the cubic state into weights and its time
 * derivative into scaledWeights. copy goes through the copy constructor.
 */
package unnamed;

/**
 * Dense output of the Dormand-Prince 8(5,3) steps: a cubic Hermite between the step's two ends, from the
 * state change (the weighted stages) and the derivatives at both ends (first and last stage).
 */
public class StepNormalizer extends HermiteInterpolator {

    public StepNormalizer() {
        super();
    }

    public StepNormalizer(final StepNormalizer other) {
        super(other);
    }

    public VectorState copy() {
        return new StepNormalizer(this);
    }

    public void interpolate(final double theta, final double oneMinusThetaH) {
        final double[] b = DormandPrince853Integrator.weights4;
        final double[] f1 = stages[stages.length - 1];
        final double t1 = theta - 1;
        for (int i = 0; i < samples.length; ++i) {
            double slope = 0; // the mean derivative over the step
            for (int k = 0; k < b.length; ++k) {
                slope += b[k] * stages[k][i];
            }
            final double f0 = stages[0][i];
            final double g = (1 - 2 * theta) * slope + t1 * f0 + theta * f1[i];
            final double gDot = -2 * slope + f0 + f1[i];
            weights[i] = samples[i] - oneMinusThetaH * slope + theta * t1 * range * g;
            // gDot is dg/dtheta. At theta 0 this line gives slope - (slope - f0) = f0, and at
            // theta 1 it gives slope + (f1 - slope) = f1, matching the stage derivatives at the
            // two ends.
            scaledWeights[i] = slope + (2 * theta - 1) * g + theta * t1 * gDot;
        }
    }
}

/*
 * Computes the state and its derivative at a fraction theta of the current step, using stages 0,
 * 2, 3, 4 and 5, and writes them into the inherited weights and scaledWeights arrays. Stage 1 has
 * no weight and is never read. copy goes through the copy constructor, which makes a deep copy of
 * the stages, so the two interpolators do not share stage data.
 */
package unnamed;

/**
 * Dense output of the Higham-Hall 5(4) steps: a quartic in the step fraction built from the stage derivatives.
 */
public class HighamHallInterpolator extends HermiteInterpolator {

    public HighamHallInterpolator() {
        super();
    }

    public HighamHallInterpolator(final HighamHallInterpolator other) {
        super(other);
    }

    public VectorState copy() {
        return new HighamHallInterpolator(this);
    }

    public void interpolate(final double theta, final double oneMinusThetaH) {
        final double h = range;
        final double theta2 = theta * theta;
        // state: the end state less the part of the step after theta
        final double b0 = h * (-1.0 / 12.0 + theta * (1.0 + theta * (-15.0 / 4.0 + theta * (16.0 / 3.0 + theta * -5.0 / 2.0))));
        // At theta = 1 every coefficient is zero (for b0: -1/12 + 1 - 15/4 + 16/3 - 5/2 = 0), so
        // weights equal samples exactly at the step end.
        final double b2 = h * (-27.0 / 32.0 + theta2 * (459.0 / 32.0 + theta * (-243.0 / 8.0 + theta * 135.0 / 8.0)));
        final double b3 = h * (4.0 / 3.0 + theta2 * (-22.0 + theta * (152.0 / 3.0 + theta * -30.0)));
        final double b4 = h * (-125.0 / 96.0 + theta2 * (375.0 / 32.0 + theta * (-625.0 / 24.0 + theta * 125.0 / 8.0)));
        final double b5 = h * (-5.0 / 48.0 + theta2 * (-5.0 / 16.0 + theta * 5.0 / 12.0));
        // derivative: the derivatives of those polynomials over h
        final double bDot0 = 1 + theta * (-15.0 / 2.0 + theta * (16.0 - 10.0 * theta));
        // At theta = 0 only bDot0 is nonzero and it equals 1, so the derivative is the first
        // stage.
        final double bDot2 = theta * (459.0 / 16.0 + theta * (-729.0 / 8.0 + 135.0 / 2.0 * theta));
        final double bDot3 = theta * (-44.0 + theta * (152.0 - 120.0 * theta));
        final double bDot4 = theta * (375.0 / 16.0 + theta * (-625.0 / 8.0 + 125.0 / 2.0 * theta));
        final double bDot5 = theta * 5.0 / 8.0 * (2 * theta - 1);
        // Needs at least six stage rows, each as long as samples, so initialize must have run for
        // this step.
        for (int i = 0; i < samples.length; ++i) {
            final double k0 = stages[0][i];
            final double k2 = stages[2][i];
            final double k3 = stages[3][i];
            final double k4 = stages[4][i];
            final double k5 = stages[5][i];
            weights[i] = samples[i] + b0 * k0 + b2 * k2 + b3 * k3 + b4 * k4 + b5 * k5;
            scaledWeights[i] = bDot0 * k0 + bDot2 * k2 + bDot3 * k3 + bDot4 * k4 + bDot5 * k5;
        }
    }
}

/*
 * Fills the inherited interpolatedState and interpolatedDerivatives arrays from currentState and
 * four rows of stageDerivatives. It uses weights that are polynomials in the first argument of
 * advance; the state weights are also scaled by the step size. copy clones the interpolator
 * through the copy constructor.
 */
package unnamed;

public class CubicStepper extends StepInterpolatorBase {
    private static final long serialVersionUID = -3345024435978721931L;

    public CubicStepper(final CubicStepper stepper) {
	super(stepper);
    }

    public CubicStepper() {
    }

    @Override
    public void advance(final double vectorialIncrement, final double stepSize)
	    throws FormattedException {

	// At v = 0 the state weights are stepSize/8 times 1, 3, 3 and 1, and the derivative weights
	// are 1, 0, 0 and 0, so the derivative equals k1.
	final double v = vectorialIncrement;
	final double v2 = 4 * v * v;
	final double v3 = stepSize / 8;
	final double h1 = v3 * (1 - 7 * v + 2 * v2);
	final double h2 = v3 * 3 * (1 + v - v2);
	final double h3 = v3 * 3 * (1 + v);
	final double h4 = v3 * (1 + v + v2);

	final double raphsonC1 = 0.75 * v;
	final double raphsonC2 = raphsonC1 * (4 * v - 5) + 1;
	final double raphsonC3 = raphsonC1 * (5 - 6 * v);
	final double raphsonC4 = raphsonC1 * (2 * v - 1);

	// The loop length comes from interpolatedState, so currentState and each of the four
	// stageDerivatives rows must be at least that long.
	for (int i = 0; i < interpolatedState.length; ++i) {
	    final double k1 = stageDerivatives[0][i];
	    final double k2 = stageDerivatives[1][i];
	    final double k3 = stageDerivatives[2][i];
	    final double k4 = stageDerivatives[3][i];
	    interpolatedState[i] = currentState[i] - h1 * k1 - h2 * k2 - h3 * k3 - h4 * k4;
	    interpolatedDerivatives[i] = raphsonC2 * k1 + raphsonC3 * k2 + raphsonC1 * k3
		    + raphsonC4 * k4;
	}

    }

    @Override
    public StepInterpolator copy() {
	return new CubicStepper(this);
    }
}

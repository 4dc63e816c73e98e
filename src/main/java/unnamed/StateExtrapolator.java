package unnamed;

/**
 * Interpolator that evaluates a polynomial built from the stored samples.
 */
public class StateExtrapolator extends HermiteInterpolator {
     /**
	 * First coefficient vector.
	 */
	private double[] predicted;

	/**
	 * Second coefficient vector.
	 */
	private double[] delta;

	/**
	 * Third coefficient vector.
	 */
	private double[] slope;

	/**
	 * Fourth coefficient vector.
	 */
	private double[] curvature;

	/**
	 * Whether the coefficient vectors are up to date.
	 */
	private boolean initialized;

	private static final long SERIAL_VERSION_UID = 4104157279605906956L;
	private static final double COEFF_A2 = -5.685526961588504;
	private static final double COEFF_D = 0.44923629829290207;
	private static final double COEFF_K = 0.13095238095238096;
	private static final double COEFF_K2 = 2.675424484351598;
	private static final double COEFF_C = -0.322376179245283;
	private static final double COEFF_F = 0.6510416666666666;
	private static final double COEFF_G = 2.382468931778144;
	private static final double COEFF_I = -1.1270175653862835;
	private static final double COEFF_H = 0.09114583333333333;
	private static final double COEFF_L2 = 3.5219323679207912;
	private static final double COEFF_DD = -1.7672812570757455;

	/**
	 * Creates an interpolator with no coefficient vectors yet.
	 */
	public StateExtrapolator() {
		predicted = delta = slope = curvature = null;
		initialized = false;
	}

	/**
	 * Copy constructor.
	 *
	 * @param copy the interpolator to copy.
	 * @throws NullPointerException If the specified copy is null.
	 */
	public StateExtrapolator(StateExtrapolator copy) {
		super(copy);

		// Leave the vectors unset if the copy has not computed them yet
		if (copy.predicted == null) {
			predicted = delta = slope = curvature = null;
			initialized = false;
		} else {
			// Create new arrays and copy them
			predicted = copy.predicted.clone();
			delta = copy.delta.clone();
			slope = copy.slope.clone();
			curvature = copy.curvature.clone();
			initialized = copy.initialized;
		}
	}

	/**
	 * Computes the interpolated state and derivatives.
	 *
	 * @param tau the normalized position within the step.
	 * @param h   factor applied to the polynomial when computing the state.
	 * @throws FormattedException If the computation fails.
	 */
	public void interpolate(double tau, double h) throws FormattedException {
		// Initialize the local arrays if it wasn't done before
		if (!initialized) {
			// Initialize the local arrays
			if (predicted == null) {
				predicted = new double[samples.length];
				delta = new double[samples.length];
				slope = new double[samples.length];
				curvature = new double[samples.length];
			}

			// Compute the polynomial coefficients
			for (int i = 0; i < samples.length; ++i) {
				double s0 = stages[0][i];
				double s2 = stages[2][i];
				double s3 = stages[3][i];
				double s4 = stages[4][i];
				double s5 = stages[5][i];
				double s6 = stages[6][i];
				predicted[i] = COEFF_H * s0 + COEFF_D * s2 + COEFF_F * s3 + COEFF_C * s4 + COEFF_K * s5;
				delta[i] = s0 - predicted[i];
				slope[i] = predicted[i] - delta[i] - s6;
				curvature[i] = COEFF_I * s0 + COEFF_K2 * s2 + COEFF_A2 * s3 + COEFF_L2 * s4 + COEFF_DD * s5 + COEFF_G * s6;
			}
			initialized = true;
		}

		double A = 1 - tau;
		double B = 2 * tau;
		double C = 1 - B;
		double D = tau * (2 - 3 * tau);
		double E = B * (1 + tau * (B - 3));

		for (int i = 0; i < samples.length; ++i) {
			weights[i] = samples[i] - h * (predicted[i] - tau * (delta[i] + tau * (slope[i] + A * curvature[i])));
			scaledWeights[i] = predicted[i] + C * delta[i] + D * slope[i] + E * curvature[i];
		}
	}

	/**
	 * Sets the time of the step end.
	 *
	 * @param h Time step to set.
	 */
	public void setTime(double h) {
		super.setTime(h);
		initialized = false;
	}

	/**
	 * Initializes the interpolator and discards the coefficient vectors.
	 *
	 * @param s       the owner passed to the base class.
	 * @param yng1    the state array.
	 * @param yng2    the derivative arrays.
	 * @param forward true for forward time, false for backward time.
	 */
	public void initialize(AbstractOptimizer s, double[] yng1, double[][] yng2, boolean forward) {
		super.initialize(s, yng1, yng2, forward);
		initialized = false;
		predicted = delta = slope = curvature = null;
	}

	/**
	 * {@inheritDoc}
	 */
	public VectorState copy() {
		return new StateExtrapolator(this);
	}
}

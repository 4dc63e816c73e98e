package unnamed;

/**
 * Interpolates along a sigmoid curve.
 */
public class SigmoidEasing implements Interpolator {
	private float maxValue;
	private float steepness;

	/**
	 * Returns the maximum value.
	 */
	public float getMaxValue() {
		return maxValue;
	}

	public float interpolate(float minInterval, float maxInterval, float normalizedTime) {
		// map [0, 1] to [-steepness, steepness]
		float p = (normalizedTime * 2 - 1) * steepness;
		p = (float)(1 / (1 + Math.exp(-p)));
		return minInterval + (maxInterval - minInterval) * p;
	}

	/**
	 * Constructs a SigmoidEasing interpolator with the given maximum
	 * value, used for determining how quickly the sigmoid leaps from
	 * one state to the other. Larger values cause more of a step,
	 * lower values cause more gradual motion.
	 */
	public SigmoidEasing(float maxParam) {
		setMaxValue(maxParam);
	}

	private void setMaxValue(float maxParam) {
		maxValue = maxParam;
		steepness = 5 * maxParam;
	}

	/**
	 * Constructs a SigmoidEasing interpolator with default
	 * parameters.
	 */
	public SigmoidEasing() {
		this(2);
	}
}

package unnamed;

/**
 * Eases the transition between two values using a circular curve.
 */
public class CircularEasing implements Interpolator {
	public boolean reversed;

	/**
	 * Selects which of the two circular curves is used.
	 */
	public void setReversed(boolean f) {
		reversed = f;
	}

	public float interpolate(float minInterval, float maxInterval, float normalizedTime) {
		if (reversed) return minInterval - (maxInterval - minInterval)
				* ((float)Math.sqrt(1 - normalizedTime * normalizedTime) - 1);
		normalizedTime = 1 - normalizedTime;
		return minInterval + (maxInterval - minInterval)
				* (float)Math.sqrt(1 - normalizedTime * normalizedTime);
	}

	/**
	 * Creates a circular interpolator with the given direction.
	 */
	public CircularEasing(boolean reverseFrames) {
		this.reversed = reverseFrames;
	}

	/**
	 * Creates a circular interpolator that is not reversed.
	 */
	public CircularEasing() {
		this(false);
	}
}

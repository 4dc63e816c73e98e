package unnamed;

public final class Bisection {

	public int getLow() {
		return low;
	}

	/**
	 * Get the next index to split at. Returns <code>-1</code> when no further division is possible.
	 */
	public int getMidpoint() {
		int range = high - low;

		if (range < 2) {
			return -1;
		}

		return low + (range / 2);
	}

	public int getHigh() {
		return high;
	}

	/**
	 * Set a new value for one of the bounds.
	 *
	 * @param value new value of the bound
	 * @param isHigh <code>true</code> to change the high bound
	 */
	public void setBound(int value, boolean isHigh) {
		if (isHigh) {
			high = value;
		}
		else {
			low = value;
		}
	}

	public Bisection(int high) {
		this.high = high;
	}

	private int high;
	private int low = -1;
}

package unnamed;

import java.io.Serializable;

public class FourierTwiddles implements Serializable {

	private int size = 0;
	private static final long serialVersionUID = 6404784357747329667L;

	private double[] inverseSines;

	private double[] sines;

	private boolean forward;

	private double[] cosines = null;

	/**
	 * Returns the cosine array value at the given index.
	 *
	 * @param n Index in cosine array.
	 * @return The cosine value at {@code n}.
	 * @exception IllegalStateException if {@link #initialize} has not been
	 *            called prior to accessing this method.
	 * @exception IllegalArgumentException if {@code n}is not between
	 *            {@code 0} (inclusive) and {@link #size} (exclusive).
	 */
	public synchronized double getCosine(final int n)
			throws IllegalStateException, IllegalArgumentException {
		if (size == 0) {
			throw ExceptionFactory.illegalState(
					ErrorMessages2.NOT_INITIALIZED);
		}
		if ((n < 0) || (n >= size)) {
			throw ExceptionFactory.create(
					ErrorMessages2.INDEX_OUT_OF_RANGE,
					n,
					0,
					size - 1);
		}
		return cosines[n];
	}

	/**
	 * Initializes the cosine and sine arrays for the given size. A positive
	 * {@code n} selects the forward transform, a negative one the inverse
	 * transform. Nothing is recomputed if the size is unchanged.
	 *
	 * @param n Signed size in complex space.
	 * @exception IllegalArgumentException if {@code n == 0}.
	 */
	public synchronized void initialize(int n)
			throws IllegalArgumentException {
		// Check for zero size
		if (n == 0) {
			throw ExceptionFactory.create(
					ErrorMessages2.ZERO_SIZE);
		}

		// Check for forward or inverse transform
		forward = n > 0;

		n = MathUtils.magnitude(n);

		// Check size
		if (n == size) {
			return;
		}

		final double alpha = (2.0 * Math.PI) / n;
		final double beta = MathUtils.cos(alpha);
		final double at = MathUtils.sin(alpha);

		// Allocate arrays
		cosines = new double[n];
		sines = new double[n];
		inverseSines = new double[n];

		// Initialize first coefficients
		cosines[0] = 1.0;
		sines[0] = 0.0;
		inverseSines[0] = 0.0;

		// Calculate the rest of the coefficients iteratively by rotating the
		// previous one.
		for (int i = 1; i < n; i++) {
			cosines[i] = ((cosines[i - 1] * beta) + (sines[i - 1] * at));
			sines[i] = ((sines[i - 1] * beta) - (cosines[i - 1] * at));
			inverseSines[i] = -sines[i];
		}

		// Store size
		size = n;
	}

	/**
	 * @return {@code true} if the twiddles are configured for forward transform.
	 * @exception IllegalStateException if {@link #initialize} has not been
	 *            called prior to accessing this method.
	 */
	public synchronized boolean isForward() throws IllegalStateException {
		if (size == 0) {
			throw ExceptionFactory.illegalState(
					ErrorMessages2.NOT_INITIALIZED);
		}
		return forward;
	}

	/**
	 * Creates a new empty instance of this class.
	 */
	public FourierTwiddles() {
		this.cosines = null;
		this.sines = null;
		this.inverseSines = null;
		this.forward = true;
	}

	/**
	 * @param n Index in sines array (direction of transform according to
	 *          {@link #initialize(int)} has been honored.
	 * @return The value of the sine function for {@code x_n}.
	 * @exception IllegalStateException if {@link #initialize} has not been
	 *            called prior to accessing this method.
	 * @exception IllegalArgumentException if {@code n} is not between
	 *            {@code 0} (inclusive) an {@link #size} (exclusive).
	 */
	public synchronized double getSine(final int n)
			throws IllegalStateException, IllegalArgumentException {

		if (size == 0) {
			throw ExceptionFactory.illegalState(
					ErrorMessages2.NOT_INITIALIZED);
		}
		if ((n < 0) || (n >= size)) {
			throw ExceptionFactory.create(
					ErrorMessages2.INDEX_OUT_OF_RANGE,
					n,
					0,
					size - 1);
		}
		return forward ? sines[n] : inverseSines[n];
	}
}

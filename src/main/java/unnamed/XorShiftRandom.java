/*
 * Random generator over a 1024-word int state held by RandomBase; every constructor passes the
 * same size and shift constants and differs only in the seed argument.
 */
package unnamed;

public class XorShiftRandom extends RandomBase {

	/**
	 * Mixes the word at index with three tapped words and the word at next[index] by xor-shifts,
	 * writes results back into both slots, then moves index on to next[index].
	 */
	public int next(int bits) {

		int z = next[index];
		int y = state[index];
		int a = state[tap1[index]];
		int b = state[tap2[index]];
		int c = state[tap3[index]];
		int x = state[z];

		a = y ^ a ^ (a >>> 8);
		b = b ^ (b << 19) ^ c ^ (c << 14);

		y = a ^ b;
		x = x ^ (x << 11) ^ a ^ (a << 7) ^ b ^ (b << 13);

		state[index] = y;
		state[z] = x;
		index = z;

		// Subtraction binds tighter than shift, so this is x >>> (32 - bits), keeping the top
		// bits; with bits = 8 the shift is 24.
		return x >>> 32 - bits;
	}

	private static final int SHIFT_LARGE = 24;

	private static final int SHIFT_SMALL = 10;

	private static final int STATE_SIZE = 1024;

	private static final long SERIAL_VERSION_UID = 5680173464174485492L;

	private static final int MIDDLE_OFFSET = 3;

	public XorShiftRandom() {
		super(STATE_SIZE, MIDDLE_OFFSET, SHIFT_LARGE, SHIFT_SMALL);
	}

	public XorShiftRandom(long g) {
		super(STATE_SIZE, MIDDLE_OFFSET, XorShiftRandom.SHIFT_LARGE,
				XorShiftRandom.SHIFT_SMALL, g);
	}

	public XorShiftRandom(int g) {
		super(STATE_SIZE, MIDDLE_OFFSET, XorShiftRandom.SHIFT_LARGE,
				XorShiftRandom.SHIFT_SMALL, g);
	}

	public XorShiftRandom(int[] g) {
		super(STATE_SIZE, MIDDLE_OFFSET, XorShiftRandom.SHIFT_LARGE,
				XorShiftRandom.SHIFT_SMALL, g);
	}
}

/*
 * Sets up the shared state of the generators. The constructors size the state from k, precompute
 * the cyclic index tables and fill the state from a seed; subclasses then read and update state
 * through index and the tables in next(bits).
 */
package unnamed;

import java.util.Random;

/**
 * Base of the WELL generators: a state of r ints, walked by index tables built from the
 * three offsets. Subclasses give next(bits); java.util.Random builds the other draws on it.
 */
public abstract class RandomBase extends Random {
	protected int index;
	protected final int[] state;
	protected final int[] next;
	protected final int[] tap1;
	protected final int[] tap2;
	protected final int[] tap3;

	protected RandomBase(int k, int m1, int m2, int m3, int[] seed) {
		// r is the number of 32-bit words k bits need, rounded up; for example k = 512 gives 16.
		int r = (k + 31) / 32;
		state = new int[r];
		next = new int[r];
		tap1 = new int[r];
		tap2 = new int[r];
		tap3 = new int[r];
		for (int j = 0; j < r; j++) {
			// next[j] is the word before j, wrapping around: for r = 16, next[0] is 15.
			next[j] = (j + r - 1) % r;
			// Each tap is j moved on by its offset, modulo r.
			tap1[j] = (j + m1) % r;
			tap2[j] = (j + m2) % r;
			tap3[j] = (j + m3) % r;
		}
		if (seed == null) {
			// With no seed, the time plus the identity hash gives a 64-bit value split into two
			// ints.
			long time = System.currentTimeMillis() + System.identityHashCode(this);
			seed = new int[] { (int) (time >>> 32), (int) time };
		}
		// A seed longer than r is cut to r words.
		System.arraycopy(seed, 0, state, 0, Math.min(seed.length, r));
		// Each remaining word is derived from the word seed.length places before it, mixed with i,
		// so a short seed still fills the whole state.
		for (int i = seed.length; i < r; i++) {
			long l = state[i - seed.length];
			state[i] = (int) ((1812433253L * (l ^ (l >> 30)) + i) & 0xffffffffL);
		}
		index = 0;
	}

	protected RandomBase(int k, int m1, int m2, int m3) {
		this(k, m1, m2, m3, (int[]) null);
	}

	protected RandomBase(int k, int m1, int m2, int m3, long seed) {
		this(k, m1, m2, m3, new int[] { (int) (seed >>> 32), (int) seed });
	}

	protected RandomBase(int k, int m1, int m2, int m3, int seed) {
		this(k, m1, m2, m3, new int[] { seed });
	}

	@Override
	protected abstract int next(int bits);
}

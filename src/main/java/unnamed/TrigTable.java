/*
 * Approximates sine and cosine by lookup in a table of sin values taken every step degrees,
 * 360/step entries in all. The default step 0.25 gives 1440 entries, with quarter at 360. sin and
 * cos lift negative angles by whole turns, scale radians to table steps, truncate, and wrap by the
 * table size. getInstance creates one default table on its first call and returns that same table
 * afterwards.
 */
package unnamed;

public final class TrigTable {
	public static final float DEFAULT_STEP = 0.25F;
	private static TrigTable instance;
	private final float step;
	private final int tableSize;
	private final int quarter;
	private final float radiansPerStep;
	private final float stepsPerRadian;
	/**
	 * getTable returns this array itself, so writes through it change later sin and cos results.
	 */
	private final float[] table;

	public float getStep() {
		return this.step;
	}

	public final float cos(float angle) {
		while (angle < 0.0F) {
			angle += 6.2831855F;
		}
		// Adding quarter steps uses cos x = sin(x + 90°). For example, cos(0) reads table[360],
		// which holds sin(90°) = 1.
		final int index = ((int) (angle * this.stepsPerRadian) + this.quarter)
				% this.tableSize;
		return this.table[index];
	}

	public int getTableSize() {
		return this.tableSize;
	}

	public float[] getTable() {
		return this.table;
	}

	public static String decodeString(final Object object) {
		final int n5 = 5 << 4 ^ 4 << 1;
		final String decoded = (String) object;
		final String object2 = decoded;
		final int length = object2.length();
		final char[] chars = new char[length];
		final int n6 = (3 ^ 5) << 3 ^ 3;
		int i;
		// Walks backwards from the last character, XORing one character with n5 and the one before
		// it with n6, alternating.
		for (i = length - 1; i >= 0;) {
			final int n7 = i;
			final char char1 = object2.charAt(n7);
			--i;
			chars[n7] = (char) (char1 ^ n5);
			if (i < 0) {
				break;
			}
			final int n8 = i;
			--i;
			chars[n8] = (char) (object2.charAt(n8) ^ n6);
		}
		final String decrypted = new String(chars);
		return decrypted;
	}

	public final float sin(float angle) {
		// Each pass adds one turn, so a very negative angle takes one pass per turn.
		while (angle < 0.0F) {
			angle += 6.2831855F;
		}
		// Truncates rather than rounds. With the default step, stepsPerRadian is about 229.18, so
		// an angle of 1.0 maps to index 229 and returns sin(57.25°) ≈ 0.8411, not sin(1) ≈ 0.8415.
		final int index = (int) (angle * this.stepsPerRadian) % this.tableSize;
		return this.table[index];
	}

	public TrigTable(final float step) {
		this.step = step;
		this.tableSize = (int) (360.0F / step);
		this.quarter = this.tableSize >> 2;
		this.radiansPerStep = step * 0.017453292F;
		this.stepsPerRadian = 57.29578F / step;
		this.table = new float[this.tableSize];
		for (int i = 0; i < this.tableSize; ++i) {
			this.table[i] = (float) Math.sin(i * this.radiansPerStep);
		}
	}

	public TrigTable() {
		this(0.25F);
	}

	public static final TrigTable getInstance() {
		if (instance == null) {
			instance = new TrigTable();
		}
		return instance;
	}

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decodeText(Object s) {
        // Returns its argument cast to String, as do the helpers below.
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decryptString(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String message(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String I(Object s) {
        return (String) s;
    }
}

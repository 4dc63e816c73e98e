/*
 * Integer mode codes 0 to 7, and a check that some modes have a value.
 */
package unnamed;

public final class ModeConstants {
	/**
	 * Same value as MODE_ZERO, so requireValid also demands a value for it.
	 */
	public static final int MODE_DEFAULT = 0;

	public static final int MODE_ZERO = 0x0;

	public static final int MODE_ONE = 0x1;

	public static final int MODE_TWO = 0x2;

	public static final int MODE_THREE = 0x3;

	public static final int MODE_FOUR = 0x4;

	public static final int MODE_FIVE = 0x5;

	public static final int MODE_SIX = 0x6;

	public static final int MODE_SEVEN = 0x7;

	/**
	 * Private constructor.
	 */
	private ModeConstants () {
	}

	/**
	 * Modes 0 and 1 require a non-null value.
	 */
	public static void requireValid (final int argument, final String value) {
		// Any other mode, including 2 to 7, accepts null.
		switch (argument) {
			case MODE_ZERO:
			case MODE_ONE:
				if (value == null)
					throw new IllegalArgumentException(NumberArrays.decodeString(""));
				break;
			default:
		}
	}
}

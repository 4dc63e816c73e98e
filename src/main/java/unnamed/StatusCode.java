/*
 * Status codes for levels 1 to 5, 8, 10 and -1, each with a label. fromCode returns the shared
 * constant for a listed level and builds a new instance for any other level.
 */
package unnamed;

public class StatusCode extends BaseType {
	private StatusCode(int code, String l) {
		super(code, l);
	}
	private StatusCode(int partiallyOrdered[], String l) {
		super(partiallyOrdered, l);
	}

	public static final StatusCode LEVEL_ONE = new StatusCode(1, MappingFactory.unscrambleString(""));
	public static final StatusCode LEVEL_TWO = new StatusCode(2, "");
	public static final StatusCode LEVEL_THREE = new StatusCode(3, "");
	public static final StatusCode LEVEL_FOUR = new StatusCode(4, BundleKeys.decode(""));
	public static final StatusCode LEVEL_FIVE = new StatusCode(5, MappingFactory.unscrambleString(""));
	public static final StatusCode LEVEL_EIGHT = new StatusCode(8, BundleKeys.decode(""));
	public static final StatusCode LEVEL_TEN = new StatusCode(10, MappingFactory.unscrambleString(""));
	public static final StatusCode LEVEL_MINUS_ONE = new StatusCode(-1, BundleKeys.decode(""));

	/**
	 * Convenience factory to return an StatusCode from an int level.
	 * @param level
	 * @return the shared status code for a known level, otherwise a new one.
	 */
	public static StatusCode fromCode(int level) {
		// Levels are tested in declaration order against the listed values, and the first sameInt
		// match returns that shared constant.
		if (sameInt(level, 1))
			return LEVEL_ONE;
		if (sameInt(level, 2))
			return LEVEL_TWO;
		if (sameInt(level, 3))
			return LEVEL_THREE;
		if (sameInt(level, 4))
			return LEVEL_FOUR;
		if (sameInt(level, 5))
			return LEVEL_FIVE;
		if (sameInt(level, 8))
			return LEVEL_EIGHT;
		if (sameInt(level, 10))
			return LEVEL_TEN;
		if (sameInt(level, -1))
			return LEVEL_MINUS_ONE;
		// Each unlisted level, such as 7, gets a new object on every call, so two such results are
		// never the same reference.
		return new StatusCode(level, BundleKeys.decode(""));
	}
}

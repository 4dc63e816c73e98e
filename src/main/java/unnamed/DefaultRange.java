/*
 * Creates ranges from one int, returning the shared EMPTY instance when sameInt matches the value
 * to 0 and a new named instance otherwise.
 */
package unnamed;

public class DefaultRange extends BaseType {
	public static DefaultRange of(int values) {
		if (sameInt(values, 0)) {
			return EMPTY;
		}
		return new DefaultRange(values, MethodWrapper.decodeText(""));
	}

	private DefaultRange(int[] values, String name) {
		super(values, name);
	}

	private DefaultRange(int values, String name) {
		super(values, name);

	}

	/**
	 * Shared instance that of returns for 0, so callers get the same object each time.
	 */
	public static final DefaultRange EMPTY = new DefaultRange(0, "");

}

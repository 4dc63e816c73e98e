/*
 * Creates ranges from one int: of returns the shared EMPTY instance when sameInt matches the value
 * to 0, and otherwise builds a new instance named by DecodeException.I.
 */
package unnamed;


public class EmptyRange extends BaseType {
	public static final EmptyRange EMPTY = new EmptyRange(0, "");

	private EmptyRange(int[] values, String name) {
		super(values, name);
	}

	public static EmptyRange of(int value) {
		if (sameInt(value, 0)) {
			return EMPTY;
		}
		return new EmptyRange(value, DecodeException.I(""));
	}

	private EmptyRange(int value, String values) {
		super(value, values);
	}
}

/*
 * Int-coded type whose only shared constant is ZERO. valueOf returns it for 0 and returns a new,
 * uncached instance for every other code.
 */
package unnamed;

public class Unit extends BaseType {

	public static final Unit ZERO = new Unit(0, "");

	private Unit(int ifds[], String description) {
		super(ifds, description);
	}

	private Unit(int val, String name) {
		super(val, name);
	}

	public static Unit valueOf(int value) {
		if (sameInt(value, 0))
			return ZERO;

		return new Unit(value, ByteArrayBuilder2.decodeString(""));

	}

}

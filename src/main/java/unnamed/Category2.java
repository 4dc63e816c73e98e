/*
 * Int-coded type with shared constants for codes 0, 1 and 2. valueOf maps those codes to the
 * constants and builds a new, unshared instance for any other code.
 */
package unnamed;

public class Category2 extends BaseType {
	public static final Category2 EMPTY = new Category2(0, "");
	public static final Category2 ONE = new Category2(1, ChunkedByteBuffer.decodeString(""));
	public static final Category2 TWO = new Category2(2, Margins2.decodeString(""));

	private Category2(int value, String name) {
		super(value,name);
	}

	public static Category2 valueOf(int value) {
		if (value == 0)
			return EMPTY;
		if (value == 1)
			return ONE;
		if (value == 2)
			return TWO;

		return new Category2(value, ChunkedByteBuffer.decodeString(""));

	}

}

/*
 * Wraps an int array and answers size, element and position queries over it, and writes each
 * element to Logger2 in decimal and hex.
 */
package unnamed;

public class IntArrayTable2 extends ByteSource {
	private final int[] values;

	public IntArrayTable2(int[] values) {
		super();
		this.values = values;
	}

	public int readByte() {
		// Returns the element count, not a value read from the array.
		return values.length;
	}

	public int peek(int index) {
		return values[index];
	}

	private int indexOf(int[] array, int value) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == value) {
				return i;
			}
		}
		return -1;
	}

	public int readBytes(int value) {
		// Returns the first index holding value, or -1 when none does; with {4, 7, 7}, value 7
		// gives 1.
		return indexOf(values, value);
	}

	public void reset() {
		for (int i = 0; i < values.length; i++) {
			Logger2.write(DataTypeCodes.decodeString("") + i + DrawUtil.decodeString(""),
							values[i] + DataTypeCodes.decodeString("") + Integer.toHexString(values[i])
											+ DrawUtil.decodeString(""));
		}
	}

}

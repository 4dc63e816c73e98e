/*
 * Fixed ColorModelBase implementation returning a constant code, an empty label and a three-entry
 * colors array.
 */
package unnamed;

public final class ColorModelInfo extends ColorModelBase {

	public static final String label = "";

	public static final short code = 49;
	public static final short[] colors = new short[] { 51, 204, 204 };

	@Override
	public short[] getColors() {
		// Hands out the shared static array, so edits by one caller affect all callers.
		return colors;
	}

	@Override
	public short getCode() {
		return ColorModelInfo.code;
	}

	@Override
	public String getLabel() {
		return ColorModelInfo.label;
	}
}

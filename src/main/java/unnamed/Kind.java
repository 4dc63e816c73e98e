/*
 * Fixed set of image kinds, each a code and a description built on BaseType. fromCode turns a
 * numeric code back into one of the shared constants, or into a new instance when the code is not
 * one of them.
 */
package unnamed;

public class Kind extends BaseType {

	/**
	 * Private, so instances come only from the constants below and from fromCode.
	 */
	private Kind(int code, String description) {
		super(code, description);
	}

	public static final Kind NONE = new Kind(0, SystemTools.unscramble(""));
	public static final Kind GRAY = new Kind(1, DataTypeCodes.decodeString(""));
	public static final Kind RGB = new Kind(2, SystemTools.unscramble(""));
	public static final Kind RGBA = new Kind(3, DataTypeCodes.decodeString(""));
	public static final Kind INDEXED = new Kind(4, SystemTools.unscramble(""));
	public static final Kind RGB_ALPHA = new Kind(5, DataTypeCodes.decodeString(""));
	public static final Kind PALETTE_ALPHA = new Kind(6, SystemTools.unscramble(""));
	public static final Kind BIT16 = new Kind(7, DataTypeCodes.decodeString(""));
	public static final Kind BIT32 = new Kind(8, SystemTools.unscramble(""));


	/**
	 * Codes 0 to 8 return the shared constants, so identity comparison works for them; any other
	 * code builds a new Kind on each call, and two calls with the same unknown code give distinct
	 * objects.
	 */
	public static Kind fromCode(int code) {
		if (code == 0)	{
			return NONE;
		} else if (code == 1) {
			return GRAY;
		} else if (code == 2) {
			return RGB;
		} else if (code == 3) {
			return RGBA;
		} else if (code == 4) {
			return INDEXED;
		} else if (code == 5) {
			return RGB_ALPHA;
		} else if (code == 6) {
			return PALETTE_ALPHA;
		} else if (code == 7) {
			return BIT16;
		} else if (code == 8) {
			return BIT32;
		}
		return new Kind(code, DataTypeCodes.decodeString(""));
	}
}

/*
 * Scale levels, with shared constants NONE, SMALL, LARGE and HUGE for codes 0 to 3; their names
 * come from decoding helpers.
 */
package unnamed;

public class ScaleLevel extends BaseType {

	public static final ScaleLevel NONE = new ScaleLevel(0, TextDecoder.decode("")); 

	public static final ScaleLevel SMALL = new ScaleLevel(1, StringDecoder.decode((Object) "")); 

	public static final ScaleLevel LARGE = new ScaleLevel(2, TextDecoder.decode("")); 

	public static final ScaleLevel HUGE = new ScaleLevel(3, StringDecoder.decode((Object) "")); 

	private ScaleLevel(int code, String name) {
		super(code, name);
	}

	/**
	 * Codes 0 to 3 return the shared constants; any other code, such as 7, yields a fresh instance
	 * on each call, so two lookups of 7 are not the same object.
	 */
	public static ScaleLevel fromCode(int code) {
		if (code == 0) return NONE;
		if (code == 1) return SMALL;
		if (code == 2) return LARGE;
		if (code == 3) return HUGE;

        return new ScaleLevel(code, TextDecoder.decode(""));
	}
	
}

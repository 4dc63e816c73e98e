/*
 * Zero-pads a number to two digits, so 7 gives "07" and 123 stays "123", and holds a pass-through
 * String cast.
 */
package unnamed;

public class TimeFormat {
	// a number with at least two digits, e.g. minutes or seconds
	public static String twoDigits(int value) {
		return String.format("%02d", value);
	}

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }
}

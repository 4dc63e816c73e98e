// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package solvazo;

public class ImageStrings {
	public static String decode(Object s) {
		// The cast throws ClassCastException for a non-String argument; null comes back null.
		return (String) s;
	}
}

/*
 * Immutable three-component vector with a toString that joins x, y and z with separator strings,
 * plus two string helpers.
 */
package unnamed;


public final class Vector3D {

	public final double z;
	public final double y;
	public final double x;

	public Vector3D(double xPart, double yPart, double zPart) {
		x = xPart;
		y = yPart;
		z = zPart;
	}

	@Override
	public final String toString() {
		return new StringBuffer().append(MethodNames.decode("")).
										 append(x).
										 append(GraphicsUtil.I("")).
										 append(y).
										 append(MethodNames.decode("")).
										 append(z).
										 append("").
										 toString();
	}

	public static String decodeString(Object encoded) {
		int i = (3 ^ 5) << 4 ^ (2 ^ 5);
		String pt = (String) encoded;
		encoded = pt;
		int n = ((String) encoded).length();
		char[] chars = new char[n];
		int j = 2 << 3 ^ 4;
		// Walks back from the last character in pairs, XORing each pair's two characters with two
		// different constants.
		for (int k = n - 1; k >= 0; k--) {
			chars[k] = (char) (((String) encoded).charAt(k) ^ (1 << 3 ^ 3));
			if (--k < 0) {
				break;
			}
			chars[k] = (char) (((String) encoded).charAt(k) ^ j);
		}
		return new String(chars);
	}

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        // Casts without conversion: null passes through, and a non-String throws
        // ClassCastException.
        return (String) s;
    }
}

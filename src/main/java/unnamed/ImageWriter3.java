/*
 * Abstract base for encoders that write a BufferedImage to an OutputStream under an options map,
 * with the alpha choice fixed at construction.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public abstract class ImageWriter3 {

	public final boolean hasAlpha;

	public ImageWriter3(boolean a) {
		hasAlpha = a;
	}

	public static String decodeString(Object encoded) {
		int i = 5 << 4 ^ (3 << 2 ^ 1);
		String ww = (String) encoded;
		encoded = ww;
		int u = ((String) encoded).length();
		char[] chars = new char[u];
		// Steps back from the last character in pairs, XORing the two characters of each pair with
		// two different constants.
		for(int v = u-1; v >= 0; v--) {
			chars[v] = (char) (((String)encoded).charAt(v) ^ ((3 ^ 5) << 4 ^ 5 << 1));
			if (--v < 0) {
				break;
			}
			chars[v] = (char) (((String)encoded).charAt(v) ^ ((2 ^ 5) << 4 ^ 5 << 1));
		}
		return new String(chars);
    }

    public abstract void write(BufferedImage i, OutputStream o, Map op)
	throws WrappedException2, IOException;
}

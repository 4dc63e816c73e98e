package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Codec utilities
 */

public class CodecUtil2 {

	/**
	 * Decodes a string by XOR-ing its characters, from the last one
	 * backwards, alternately with two keys.
	 */
	public static String unscramble(final Object input) {
		int mask = 4 << 3 ^ 2;
		String s = (String) input;
		final int length = s.length();
		final char[] chars = new char[length];
		final int secondKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
		final int firstKey = (2 ^ 5) << 4 ^ (2 ^ 5);
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (s.charAt(i) ^ firstKey);
			i--;
			if (i < 0)
				break;
			chars[i] = (char) (s.charAt(i) ^ secondKey);
			i--;
		}
		return new String(chars);
	}
	
	public static void write(DataDocument document, OutputStream out, FormatOptions params) throws CodedException2 {
		params = (params != null) ? params : new FormatOptions();

		if (params.isOption4096()) {
			document.prepare();
		}

		new XmlWriter().write(document, out, params);
	}

	public static byte[] toBytes(DataDocument document, FormatOptions params) throws CodedException2 {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(2048);
		
		write(document, baos, params);
		
		return baos.toByteArray();
	}

	/**
	 * Returns the document written as a string.
	 *
	 * @param params The format parameters
	 * @return the written document as a string.
	 * @throws CodedException2 if the document cannot be written
	 */
	public static String encodeToString(DataDocument document, FormatOptions params) throws CodedException2 {
		params = (params != null) ? params : new FormatOptions();
		params.setModeTwo(true);

		ByteArrayOutputStream baos = new ByteArrayOutputStream(2048);

		write(document, baos, params);

		try {
			return baos.toString(params.modeName());
		} catch (UnsupportedEncodingException ignore) {
			// Use default encoding
			return baos.toString();
		}
	}
	
}

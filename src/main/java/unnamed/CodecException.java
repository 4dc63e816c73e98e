/*
 * Checked exception with the usual constructor forms, plus a static helper that rebuilds a string
 * by XORing its characters with two constants.
 */
package unnamed;

public class CodecException extends Exception {

	private static final long serialVersionUID = 1L;

	public CodecException(Throwable cause) {
		super(cause);

	}

	public CodecException() {

	}

	public CodecException(String message) {
		super(message);

	}
	
	public CodecException(String message, Throwable cause) {
		super(message, cause);

	}
	
	public static String decode(Object val){
	
		// A non-String argument fails here with ClassCastException.
		final String entityEncryptedString = (String) val;

		final int length = entityEncryptedString.length();
		final char tmpArray[] = new char[length];

		final int e1 = 3 << 3;
		final int e2 = (2 ^ 5) << 3 ^ (3 ^ 5);

		// Walks backward in pairs: the later character of each pair uses e2 and the earlier uses
		// e1; for length 3, indexes 2 and 0 use e2 and index 1 uses e1.
		for (int i = length - 1; i >= 0; i--) {

			tmpArray[i] = (char) (entityEncryptedString.charAt(i--) ^ e2);

			if (i < 0) {
				break;
			}

			tmpArray[i] = (char) (entityEncryptedString.charAt(i) ^ e1);

		}

		return new String(tmpArray);
	}

}

package unnamed;

import java.io.IOException;

public class FilterStrings extends IOException {

	private final Throwable cause;
	private final int code;
	private static final long serialVersionUID = 3256443620654331699L;

	// XOR-decodes the string from its end, alternating between two keys.
	public static String decode(Object obj) {
		int salt = ((((3 ^ 5)) << 4) ^ ((2) << 1));
		String text = (String) obj;
		String source = text;
		obj = text;
		int length = ((String) obj).length();
		char[] chars = new char[length];
		int secondKey = (((5 << 3)) ^ (2 ^ 5));
		int index;
		int next = (index = length - 1);
		int firstKey = ((3 << 3) ^ 2);
		for (; next >= 0; next = index) {
			int current = index;
			int remaining = index -= 1;
			int charCode = source.charAt(current);
			char decoded = (char) (charCode ^ firstKey);
			chars[current] = decoded;
			if (remaining < 0) {
				break;
			}
			current = index;
			index -= 1;
			charCode = ((String) obj).charAt(current);
			decoded = (char) (charCode ^ secondKey);
			chars[current] = decoded;
		}
		return new String(chars);
	}

	public FilterStrings(String message, int code,
			Throwable cause) {
		super(((message + MessageDecoder.decode("")) + code + DetailDecoder.decode(""))
				+ cause + MessageDecoder.decode(""));
		this.cause = cause;
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public FilterStrings(String message, int code) {
		super((message + DetailDecoder.decode("")) + code + MessageDecoder.decode(""));
		cause = null;
		this.code = code;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}

	// stand-in decoder: hands its argument back
	public static String decodeString(Object s) {
		return (String) s;
	}
}

package unnamed;

public class MarkupUtil {
	/**
	 * Escapes the markup characters, the quote in attribute values and, on
	 * request, tab, line feed and carriage return, as numeric character
	 * references.
	 */
	public static String escapeXml(String value, boolean forAttribute, boolean escapeWhitespaces) {
		StringBuilder buffer = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			boolean whitespace = c == '\t' || c == '\n' || c == '\r';
			if (c == '<' || c == '>' || c == '&' || (forAttribute && c == '"') || (escapeWhitespaces && whitespace)) {
				buffer.append('&').append('#').append('x').append(Integer.toHexString(c).toUpperCase()).append(';');
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}

	private MarkupUtil() {
	}
}

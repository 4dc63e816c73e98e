/*
 * String helpers for XML: escaping text as hexadecimal character references, checking names,
 * normalizing language tags, replacing control characters and splitting a bracketed attribute
 * selector. All methods are static and share no state.
 */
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
				// Uppercase hex with no leading zeros: '<' becomes &#x3C;, '&' becomes &#x26;, and
				// a tab becomes &#x9;.
				buffer.append('&').append('#').append('x').append(Integer.toHexString(c).toUpperCase()).append(';');
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}

	// an XML name: a letter, '_' or ':' first, then letters, digits and ".-_:" and the combining marks
	public static boolean isName(String name) {
		// Null and empty strings are rejected rather than throwing.
		if (name == null || name.length() == 0 || !isNameStart(name.charAt(0))) {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			if (!isNameChar(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	// an XML name without colons
	public static boolean isNcName(String name) {
		return isName(name) && name.indexOf(':') < 0;
	}

	private static boolean isNameStart(char c) {
		return c == ':' || c == '_' || Character.isLetter(c);
	}

	private static boolean isNameChar(char c) {
		// Character.isLetter and isDigit accept any Unicode letter or digit, not only ASCII; the
		// extra ranges here never start a name.
		return isNameStart(c) || c == '-' || c == '.' || c == '\u00B7' || Character.isDigit(c)
				|| (c >= '\u0300' && c <= '\u036F') || (c >= '\u203F' && c <= '\u2040');
	}

	/**
	 * A language tag in its usual case: the second subtag upper case, the others lower case,
	 * '_' read as '-', spaces dropped; x-default stays.
	 */
	public static String toCamelCase(String lang) {
		if ("x-default".equals(lang)) {
			return lang;
		}
		StringBuilder buffer = new StringBuilder(lang.length());
		int subtag = 1;
		for (int i = 0; i < lang.length(); i++) {
			char c = lang.charAt(i);
			// "zh_hant-TW" becomes "zh-HANT-tw"; a space does not start a subtag, so "en US"
			// becomes "enus".
			if (c == '-' || c == '_') {
				buffer.append('-');
				subtag++;
			} else if (c != ' ') {
				buffer.append(subtag == 2 ? Character.toUpperCase(c) : Character.toLowerCase(c));
			}
		}
		return buffer.toString();
	}

	// control characters other than tab, line feed and carriage return become spaces
	public static String stripControlChars(String value) {
		StringBuilder buffer = new StringBuilder(value);
		for (int i = 0; i < buffer.length(); i++) {
			char c = buffer.charAt(i);
			// The length is kept, and C1 controls U+0080 to U+009F are not touched.
			if ((c <= 0x1F || c == 0x7F) && c != '\t' && c != '\n' && c != '\r') {
				buffer.setCharAt(i, ' ');
			}
		}
		return buffer.toString();
	}

	// a selector step "[name='value']" or "[?name='value']": its name and its value, doubled quotes made single
	public static String[] parseAttribute(String selector) {
		int eq = selector.indexOf('=');
		// Skips the '[' and an optional '?'; the name runs up to the first '='.
		int pos = selector.charAt(1) == '?' ? 2 : 1;
		String name = selector.substring(pos, eq);
		pos = eq + 1;
		char quote = selector.charAt(pos);
		pos++;
		// Leaves out the closing quote and ']', so the selector must end with exactly those two
		// characters.
		int end = selector.length() - 2;
		StringBuilder value = new StringBuilder(end - eq);
		while (pos < end) {
			value.append(selector.charAt(pos));
			pos++;
			// After each copied character, one following quote is skipped: "[a='x''y']" yields
			// name "a" and value "x'y".
			if (selector.charAt(pos) == quote) {
				pos++;
			}
		}
		return new String[] { name, value.toString() };
	}

	private MarkupUtil() {
	}
}

/*
 * Maps any string to a fixed ten-character key. Null or empty input returns ten '1' characters at
 * once. Any other input is lowercased, passed through a fixed chain of regex replacements whose
 * patterns and replacements come from EmptyText.I and Readers.I, then padded with '1' and cut to
 * ten characters. Each replacement works on the previous one's output, so the order of the steps
 * is part of the result.
 */
package unnamed;

import java.util.Locale;

public class TextNormalizer extends StringConverter {
	
	/**
	 * Serves as both the fallback result and the right padding; its length of 10 sets the length
	 * of every result.
	 */
	private static final String PADDING = "1111111111";
	
	@Override
	public String transform3(String input) {
		String output = input;
		if(output != null && output.length() != 0) {
			// Locale.ENGLISH keeps lowercasing the same under any default locale; a Turkish
			// default, for example, would map 'I' to a dotless 'i'.
			output = output.toLowerCase(Locale.ENGLISH);
		} else {
			// Null and empty input skip every replacement step.
			return PADDING;
		}
		// replaceAll treats its first argument as a regular expression and its second as a
		// replacement text in which '$' and '\' are special. A step with "" as the replacement
		// deletes each match.
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll(Readers.I(""), "");
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll(Readers.I(""), "");
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll(Readers.I(""), EmptyText.I(""));
		output = output.replaceAll(Readers.I(""), EmptyText.I(""));
		output = output.replaceAll(Readers.I(""), "");
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll(Readers.I(""), EmptyText.I(""));
		output = output.replaceAll(Readers.I(""), EmptyText.I(""));
		output = output.replaceAll(Readers.I(""), EmptyText.I(""));
		output = output.replaceAll(Readers.I(""), "");
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll(Readers.I(""), EmptyText.I(""));
		output = output.replaceAll(Readers.I(""), "");
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll(Readers.I(""), "");
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll(Readers.I(""), "");
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll(Readers.I(""), "");
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll(Readers.I(""), "");
		output = output.replaceAll(EmptyText.I(""), Readers.I(""));
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll(Readers.I(""), "");
		output = output.replaceAll("", "");
		output = output.replaceAll(EmptyText.I(""), "");
		output = output.replaceAll("", "");
		// Padding then truncation fixes the length: "ab" becomes "ab1111111111" and the substring
		// keeps "ab11111111". Text of ten or more characters keeps only its first ten, and text
		// emptied by the replacements becomes "1111111111".
		output += PADDING;
		return output.substring(0, PADDING.length());
	}
}

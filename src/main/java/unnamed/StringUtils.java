/*
 * Static string helpers for quoting command arguments and making path separators
 * platform-specific. They also expand ${name} references from a map, apply a two-mask XOR
 * transform, split text on delimiters and join tokens.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Utility methods and constants for String manipulation.
 */
public class StringUtils {
    private static final char SLASH = '/';
    private static final String quote = "";
    private static final String doubleQuote = "";
    private static final char BACKSLASH = '\\';

    /**
     * Trims the argument, strips leading and trailing quote marks, then wraps it in one quote
     * style chosen by the characters it contains; an argument that matches both inner checks is
     * rejected with IllegalArgumentException.
     */
    public static String quoteArgument(String argument) {
        argument = argument.trim();
        while (argument.startsWith(quote) || argument.startsWith(doubleQuote))
            argument = argument.substring(1);
        while (argument.endsWith(quote) || argument.endsWith(doubleQuote))
            argument = argument.substring(0, argument.length() - 1);

        StringBuilder buf = new StringBuilder();
        if (argument.indexOf("") > -1) {
            if (argument.indexOf("") > -1) {
                throw new IllegalArgumentException(Messages2.get(""));
            }
            buf.append(quote).append(argument).append(quote);
            argument = buf.toString();
        } else if ((argument.indexOf("") > -1) || (argument.indexOf(Labels2.decode("")) > -1)) {
            buf.append(doubleQuote).append(argument).append(doubleQuote);
            argument = buf.toString();
        }
        return argument;
    }

    /**
     * Checks that the argument starts and ends with the same quote constant.
     */
    public static boolean isQuoted(String argument) {
        return (argument.startsWith(quote) && argument.endsWith(quote) ||
                argument.startsWith(doubleQuote) && argument.endsWith(doubleQuote));
    }

    /**
     * Both slash kinds become the platform separator, so a/b\c becomes a\b\c on Windows and a/b/c
     * on Unix.
     */
    public static String normalizeSeparators(String path) {
        String osSpecificPath = path.replace('/', File.separatorChar);
        return osSpecificPath.replace('\\', File.separatorChar);
    }
    
    /**
     * Copies dirPath character by character, replacing each ${name} with its map value. A null or
     * empty path yields an empty buffer, and a null or empty map returns the path unchanged.
     */
    public static StringBuffer expandVariables(String dirPath, Map<? super String, ?> variables, boolean forceExpand) {
        final StringBuffer result = new StringBuffer();
        if (dirPath == null || dirPath.length() == 0) {
            return result;
        }
        if (variables == null || variables.size() == 0) {
            return result.append(dirPath);
        }
        int chars = dirPath.length();
        char c = ' ';
        for (int i = 0; i < chars; ++i) {
            c = dirPath.charAt(i);
            StringBuilder varName;
            switch (c) {
            case '$': {
                varName = new StringBuilder();
                c = i + 1 < chars ? dirPath.charAt(i + 1) : ' ';
                // A dollar sign not followed by an opening brace is emitted as it is, and the
                // following character is then handled normally on the next pass.
                if (c != '{') {
                    result.append('$');
                    break;
                }
                // skip the "${" opener
                for (i += 2; i < dirPath.length(); ++i) {
                    c = dirPath.charAt(i);
                    // Name characters are letters, digits and _ . - +; scanning stops at the first
                    // other character, which must be the closing brace, so with home mapped to /u
                    // the path ${home}/x expands to /u/x.
                    if (c != '_' && c != '.'  && c != '-' && c != '+' && !Character.isLetterOrDigit(c)) {
                        break;
                    }
                    varName.append(c);
                }
                if (varName.length() < 0) {
                    continue;
                }
                final Object o = variables.get(varName.toString());
                String substitute;
                // File values expand to their absolute path with platform separators.
                if (o instanceof File) {
                    substitute = ((File)o).getAbsolutePath();
                    substitute = normalizeSeparators(substitute);
                }
                else {
                    substitute = (o != null) ? o.toString() : null;
                }
                if (substitute != null) {
                    result.append(substitute);
                }
                else if (forceExpand) {
                    result.append(Messages2.get("")).append(varName.toString()).append("");
                }
                else {
                    throw new RuntimeException(Labels2.decode("") + varName);
                }
                // i now points at the closing brace, and the loop's ++i steps past it; a reference
                // that never closes ends in an exception.
                c = dirPath.charAt(i);
                if (c != '}') {
                    throw new RuntimeException(Messages2.get("") + varName);
                }
                break;
            }
            default: {
                result.append(c);
                break;
            }
            }
        }
        return result;
    }
    
    /**
     * Casts the input to String, so any other type throws ClassCastException.
     */
    public static String xorDecode(final Object input)
    {
        final String str = (String) input;
        final int charLen;
        final char[] ca = new char[charLen = str.length()];
        // XOR the characters from the end, alternating between two masks
        for (int i = charLen - 1, mask = (5 << 4) ^ 1, mask2 = (5 << 4) ^ (4 << 1); i >= 0; i--) {
            ca[i] = (char)(str.charAt(i) ^ mask2);
            if (--i < 0)
                break;
            ca[i] = (char)(str.charAt(i) ^ mask);
        }
        return new String(ca);
    }
      
	/**
	 * StringTokenizer drops the delimiters and yields no empty tokens, so a,,b split on a comma
	 * gives a and b.
	 */
	public static String[] tokenize(String line, String delimiters) {
		StringTokenizer st = new StringTokenizer(line, delimiters);
		List<String> result = new ArrayList<String>();
		while (st.hasMoreTokens()) {
			result.add(st.nextToken());
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * Puts the separator only between tokens, so a and b joined with - give a-b, and an empty
	 * array gives an empty string.
	 */
	public static String join(String[] toks, String sep) {
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < toks.length; i++) {
			if (i > 0) buf.append(sep);
			buf.append(toks[i]);
		}
		return buf.toString();
	}
}

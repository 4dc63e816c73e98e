package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites a spreadsheet format text part by part into the pattern of another formatter:
 * each part goes to the handler first; a part it leaves (null) is quoted or copied.
 */
public final class Replacer {
    // an escaped character, a quoted text, a fill or skip character, a bracketed part,
    // an am/pm marker, a run of one pattern letter or digit sign, an exponent with its sign, or any one character
    private static final Pattern PART = Pattern.compile(
            "\\\\.|\"[^\"]*\"|\\*.|_.|\\[[^\\]]*\\]|[aApP][mM]?/[aApP][mM]?|([dDyYhHmMsS0#?])\\1*|[eE][+-]|[\\s\\S]");

    public static StringBuffer replaceAll(String format, Cursor2 kind, ReplacementAppender handler) {
        Matcher m = PART.matcher(format);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String part = m.group();
            String repl = handler.appendReplacement(m, part, kind, out);
            if (repl == null) {
                switch (part.charAt(0)) {
                    case '"':
                        repl = quote(part.substring(1, part.length() - 1), kind);
                        break;
                    case '\\':
                        repl = quote(part.substring(1), kind);
                        break;
                    case '_':
                        repl = " ";
                        break;
                    case '*':
                        repl = resolve(part);
                        break;
                    default:
                        repl = part;
                        break;
                }
            }
            m.appendReplacement(out, Matcher.quoteReplacement(repl));
        }
        m.appendTail(out);
        if (kind.isSpecial('\'')) {
            // join neighbouring quoted characters, then put back the quotes that stand for themselves
            int pos = 0;
            while ((pos = out.indexOf("''", pos)) >= 0) {
                out.delete(pos, pos + 2);
            }
            pos = 0;
            while ((pos = out.indexOf("\u0000", pos)) >= 0) {
                out.replace(pos, pos + 1, "''");
            }
        }
        return out;
    }

    // a fill part ("*c"): the character three times
    public static String resolve(String part) {
        char ch = part.charAt(1);
        return "" + ch + ch + ch;
    }

    private static String quote(String text, Cursor2 kind) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\'' && kind.isSpecial('\'')) {
                sb.append('\u0000');
                continue;
            }
            boolean special = kind.isSpecial(ch);
            if (special) {
                sb.append('\'');
            }
            sb.append(ch);
            if (special) {
                sb.append('\'');
            }
        }
        return sb.toString();
    }

    private Replacer() {
    }
}

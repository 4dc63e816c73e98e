/*
 * appendOne and appendPair both decide quoting with isPlain and write names through appendEscaped,
 * which doubles every single quote. Examples: Sheet1 stays Sheet1, Q1 Sales becomes 'Q1 Sales',
 * it's becomes 'it''s', and 2Q becomes '2Q'.
 */
package unnamed;

/**
 * Appends sheet names to formula text, in single quotes (an inner quote doubled) where the name is not a plain word.
 */
public final class StringAppender {
    private static final char QUOTE = '\'';

    private StringAppender() {
    }

    public static void appendOne(StringBuffer out, String name) {
        if (isPlain(name)) {
            out.append(name);
        } else {
            out.append(QUOTE);
            appendEscaped(out, name);
            out.append(QUOTE);
        }
    }

    // a sheet of another workbook: the workbook's name in brackets before the sheet's
    public static void appendPair(StringBuffer out, String book, String name) {
        // One quote pair wraps the whole reference when either part needs quoting: book a b with
        // sheet S gives '[a b]S'.
        boolean quote = !isPlain(book) || !isPlain(name);
        if (quote) {
            out.append(QUOTE);
        }
        out.append('[');
        appendEscaped(out, book);
        out.append(']');
        appendEscaped(out, name);
        if (quote) {
            out.append(QUOTE);
        }
    }

    private static boolean isPlain(String name) {
        // An empty name, or one starting with a digit, must be quoted, so an empty book name
        // always forces quotes.
        if (name.isEmpty() || Character.isDigit(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
                return false;
            }
        }
        return true;
    }

    private static void appendEscaped(StringBuffer out, String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            out.append(c);
            if (c == QUOTE) {
                out.append(QUOTE);
            }
        }
    }
}

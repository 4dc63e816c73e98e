/*
 * Each constant answers isSpecial for one kind of pattern, and callers use that answer to decide
 * which characters to quote.
 */
package unnamed;

/**
 * The kinds of format patterns a format text is rewritten into; each tells which characters
 * have a meaning of their own there and must be quoted when they stand for themselves.
 */
public enum Cursor2 {
    // SimpleDateFormat patterns: ASCII letters and the quote
    DATE_TOKEN_PATTERN {
        boolean isSpecial(char ch) {
            // Only ASCII letters count, so 'y' is special but 'é' is not; the quote is always
            // special.
            return ch == '\'' || (ch <= '\u007f' && Character.isLetter(ch));
        }
    },
    // patterns where nothing is quoted: elapsed time (its handler doubles the percent signs itself), numbers
    DEFAULT {
        boolean isSpecial(char ch) {
            return false;
        }
    };

    abstract boolean isSpecial(char ch);
}

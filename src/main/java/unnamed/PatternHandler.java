/*
 * Handles each matched token of a number pattern and records positions in the owning PatternState.
 * The first character of the token picks the case: digit tokens, fraction slash, exponent, percent
 * or decimal point. Each case adds ItemHandle entries to the owner's digit list at offsets taken
 * from the output buffer length. An exponent token leaves its second character in pendingChar, and
 * the next digit token appends it to the buffer. The return value is the text the caller should
 * use, or null when the token's first character is not handled.
 */
package unnamed;

import java.util.regex.Matcher;

/**
 * Records the positions of digit, decimal, fraction and exponent symbols of a
 * number pattern in the owning {@link PatternState}.
 */
public class PatternHandler implements ReplacementAppender {
    public final PatternState owner;
    /**
     * Character held over from an exponent token; 0x00 means nothing is pending.
     */
    private char pendingChar;

    public PatternHandler(final PatternState owner,
                          final NumberAwareFormatter decimalFormat) {
        this(owner);
    }

    private PatternHandler(final PatternState owner) {
        super();
        this.owner = owner;
    }

    /**
     * replacementStr must be non-empty, because its first character is read unconditionally.
     */
    public String appendReplacement(final Matcher matcher,
                                    final String replacementStr, final Cursor2 range, final StringBuffer buf) {
        // pos is the buffer length before anything from this token is added, so recorded positions
        // are offsets into buf.
        int pos = buf.length();
        final char firstChar = replacementStr.charAt(0);
        switch (firstChar) {
            case '#':
            case '0':
            case '?':
                // A pending exponent character is appended straight into buf and recorded at pos,
                // which shifts the token's digits by one. For example, token "E+" returns "E" and
                // holds '+'; a following "00" with buf length 5 records '+' at 5 and the digits at
                // 6 and 7.
                if (pendingChar != 0x00) {
                    PatternState.getDigits(owner).add(
                            new ItemHandle(pendingChar, pos));
                    buf.append(pendingChar);
                    pendingChar = 0x00;
                    pos++;
                }
                for (int i = 0; i < replacementStr.length(); i++) {
                    final char ch = replacementStr.charAt(i);
                    PatternState.getDigits(owner).add(
                            new ItemHandle(ch, pos + i));
                }
                break;
            case '/':
                // A fraction is recorded only once and only after at least one digit; sawSlash is
                // set when the stored count equals countOf the digit list.
                if (PatternState.getFraction(owner) == null && PatternState.getDigits(owner).size() > 0) {
                    PatternState.setCount(owner, PatternState.getCurrentCount(owner));
                    if (PatternState.getCount(owner) == PatternState.countOf(PatternState.getDigits(owner))) {
                        PatternState.setSawSlash(owner, true);
                    }
                    PatternState.getDigits(owner).add(
                            PatternState.addFraction(owner,
                                    new ItemHandle('.', pos)));
                }
                break;
            case 'E':
            case 'e':
                // Only the first exponent after at least one digit is recorded; the token must
                // then have at least two characters, because charAt(1) is read.
                if (PatternState.getExponent(owner) == null
                        && PatternState.getDigits(owner).size() > 0) {
                    PatternState.getDigits(owner).add(
                            PatternState.addExponent(owner,
                                    new ItemHandle('.', pos)));
                    // The character after the exponent symbol is emitted with the next digits
                    pendingChar = replacementStr.charAt(1);
                    // Only the exponent symbol is returned; its following character is emitted
                    // later with the next digits.
                    return replacementStr.substring(0, 1);
                }
                break;
            case '%':
                // A percent token sets the owner's multiplier to 100 and is returned unchanged.
                PatternState.setMultiplier(owner, 100d);
                break;
            case '.':
                // Only the first decimal point after at least one digit is recorded.
                if (PatternState.getDecimal(owner) == null
                        && PatternState.getDigits(owner).size() > 0) {
                    PatternState.getDigits(owner).add(
                            PatternState.addDecimal(owner,
                                    new ItemHandle('.', pos)));
                }
                break;
            default:
                // Tokens whose first character is not listed above return null.
                return null;
        }
        return replacementStr;
    }

}

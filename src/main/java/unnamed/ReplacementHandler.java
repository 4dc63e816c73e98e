/*
 * Translates one directive token of a format pattern into the text to insert, recording time-field
 * positions in the shared DurationFormat as it goes. The current length of insertIndex is taken as
 * the start offset of any field, so the buffer must already hold everything written before this
 * token. Field directives return their text directly, literal tokens go through a final
 * replaceAll, and '_' yields null.
 */
package unnamed;

import java.util.regex.Matcher;

public class ReplacementHandler
    implements ReplacementAppender {
    public final DurationFormat tokenTable;

    private ReplacementHandler(DurationFormat tokenTable) {
        this.tokenTable = tokenTable;
    }

    public String appendReplacement(Matcher matcher, String directiveText, Cursor2 cursor, StringBuffer insertIndex) {
        // Start offset for any field registered from this token.
        int first = insertIndex.length();
        // An empty directiveText throws StringIndexOutOfBoundsException here.
        char directive = directiveText.charAt(0);
        int length;
        switch (directive) {
            case '\\':
                directiveText = directiveText.substring(1);
                break;
            case '*':
                if (directiveText.length() > 1) {
                    directiveText = Replacer.resolve(directiveText);
                }
                break;
            default:
                break;
            case '_':
                return null;
            case '\n':
                return ELResolverBase.decodeString("");
            case '0':
            case 'h':
            case 'm':
            case 's':
                // Registers a field keyed by the lowercased first character, with the token length
                // as its length; "HH" becomes field 'h' of length 2.
                directiveText = directiveText.toLowerCase();
                DurationFormat.addFieldTo(tokenTable, directiveText.charAt(0), first, directiveText.length());
                return directiveText;
            case '[':
                // Only one bracketed field is allowed per table, and a second one throws. For
                // "[mm]" the field is 'm' with length 4 - 2 = 2, and "mm" is returned; shorter
                // bracket tokens fall through to the final replacement.
                if (directiveText.length() >= 3) {
                    if (DurationFormat.getLastField(tokenTable) != null) {
                        throw new IllegalArgumentException(ByteFilter.decode(
                            ""));
                    }
                    directiveText = directiveText.toLowerCase();
                    directive = directiveText.charAt(1);
                    length = directiveText.length() - 2;
                    DurationFormat.setLastField(tokenTable, DurationFormat.addFieldTo(tokenTable, directive, first, length));
                    return directiveText.substring(1, 1 + length);
                }
                break;
            case '"':
                // Strips the surrounding quotes; as the last case it ends the switch, and the
                // inner text goes to the final replacement.
                directiveText = directiveText.substring(1, directiveText.length() - 1);
        }

        // Literal text has every match of the empty pattern replaced before it is returned.
        return DurationFormat.emptyPattern().matcher(directiveText).replaceAll(ByteFilter.decode(""));
    }

    public ReplacementHandler(DurationFormat format, AccessToken token) {
        this(format);
    }
}

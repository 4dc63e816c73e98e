/*
 * Pairs a text with a StringMatcher style. Every append returns a new instance and leaves this one
 * unchanged.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;

public final class StyledText implements Styled {

    /**
     * One shared PhonemeComparator instance is exposed for sorting StyledText values.
     */
    public static final Comparator<StyledText> COMPARATOR = new PhonemeComparator();
    private final CharSequence text;
    private final StringMatcher style;

    public static CharSequence textOf(StyledText other) {
        return other.text;
    }

    /**
     * The appended text takes this instance's style, whatever the source of the added text.
     */
    public StyledText append(CharSequence other) {
        return new StyledText(text.toString() + other.toString(), style);
    }

    public CharSequence getText() {
        return text;
    }

    public Iterable<StyledText> toIterable() {
        return Collections.singleton(this);
    }

    public StringMatcher getStyle() {
        return style;
    }

    /**
     * Joins the texts and merges the two styles through combine, with this instance's style as the
     * receiver.
     */
    public StyledText appendStyled(StyledText other) {
        return new StyledText(text.toString() + other.text.toString(),
                style.combine(other.style));
    }

    public StyledText(CharSequence textIn, StringMatcher styleIn) {
        text = textIn;
        style = styleIn;
    }
}

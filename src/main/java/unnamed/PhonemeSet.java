/*
 * Holds an immutable set of partial phonemes while a name is encoded; each step returns a new set
 * instead of changing this one. create starts from one empty text, and append adds the same
 * characters to every member. apply forms every pairing with an expression's texts and drops those
 * whose style is empty. makeString joins the results with '|'.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The phonemes built so far while a name is encoded.
 */
public final class PhonemeSet {
    private final Set<StyledText> texts;

    /** A set that holds one empty phoneme of the given languages. */
    public static PhonemeSet create(StringMatcher languages) {
        return new PhonemeSet(Collections.singleton(new StyledText("", languages)), null);
    }

    public PhonemeSet(Set<StyledText> texts, Marker marker) {
        // Wraps the given set in a read-only view, so callers of getText can't change it.
        this.texts = Collections.unmodifiableSet(texts);
    }

    /** Appends the characters to every phoneme. */
    public PhonemeSet append(CharSequence text) {
        // LinkedHashSet keeps the members' order and merges results that come out equal.
        Set<StyledText> appended = new LinkedHashSet<StyledText>();
        for (StyledText phoneme : texts) {
            appended.add(phoneme.append(text));
        }
        return new PhonemeSet(appended, null);
    }

    /** Joins every phoneme with every phoneme of the expression, keeping those that still have a language. */
    public PhonemeSet apply(Styled expression) {
        Set<StyledText> joined = new LinkedHashSet<StyledText>();
        for (StyledText left : texts) {
            // Every pairing is tried: 2 phonemes and 3 expression texts give up to 6 joins, fewer
            // after duplicates and empty styles are dropped. If all are dropped, the result is an
            // empty set.
            for (StyledText right : expression.toIterable()) {
                StyledText join = left.appendStyled(right);
                if (!join.getStyle().isEmpty()) {
                    joined.add(join);
                }
            }
        }
        return new PhonemeSet(joined, null);
    }

    public Set<StyledText> getText() {
        return texts;
    }

    /** The texts of the phonemes, separated by '|'. */
    public String makeString() {
        StringBuilder result = new StringBuilder();
        for (StyledText phoneme : texts) {
            // The separator goes before every text except one written into an empty builder.
            if (result.length() > 0) {
                result.append('|');
            }
            result.append(phoneme.getText());
        }
        return result.toString();
    }
}

/*
 * Holds one suffix and tests each input against it through DelimitedToken.endsWith, keeping no
 * other state between calls.
 */
package unnamed;

/**
 * Accepts the character sequences that end with a fixed text.
 */
public final class EndAnchoredMatcher implements CharSequencePredicate {
    private final String text;

    public EndAnchoredMatcher(String text) {
        this.text = text;
    }

    public boolean matches(CharSequence input) {
        return DelimitedToken.endsWith(input, text);
    }
}

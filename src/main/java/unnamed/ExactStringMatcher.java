/*
 * Matches inputs whose toString equals the stored text exactly, case included.
 */
package unnamed;

/**
 * Accepts the character sequences equal to a fixed text.
 */
public final class ExactStringMatcher implements CharSequencePredicate {
    private final String text;

    public ExactStringMatcher(String text) {
        this.text = text;
    }

    public boolean matches(CharSequence input) {
        // A null input throws NullPointerException; a null text matches nothing.
        return input.toString().equals(text);
    }
}

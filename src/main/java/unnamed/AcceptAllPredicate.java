/*
 * Matches every input without inspecting it, so even null or empty sequences pass.
 */
package unnamed;

/**
 * Accepts every character sequence.
 */
public final class AcceptAllPredicate implements CharSequencePredicate {
    public boolean matches(CharSequence input) {
        return true;
    }
}

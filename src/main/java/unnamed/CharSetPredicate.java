/*
 * Matches a non-empty sequence when DelimitedToken.contains(chars, first character) returns the
 * same boolean as inverted; an empty sequence never matches.
 */
package unnamed;

public final class CharSetPredicate implements CharSequencePredicate {

    public final boolean inverted;
    public final String chars;

    public CharSetPredicate(String chars, boolean inverted) {
        this.chars = chars;
        this.inverted = inverted;
    }

    public boolean matches(CharSequence s) {
        return s.length() > 0 && DelimitedToken.contains(chars, s.charAt(0)) == inverted;
    }
}

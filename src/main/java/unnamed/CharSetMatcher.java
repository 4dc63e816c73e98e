/*
 * Tests a line by its last character only.
 */
package unnamed;

public final class CharSetMatcher implements CharSequencePredicate {

    public final String characters;
    public final boolean negated;

    public CharSetMatcher(final String characters, final boolean negated) {
        this.characters = characters;
        this.negated = negated;
    }

    @Override
    public boolean matches(final CharSequence line) {
        // An empty line never matches. Otherwise it matches when DelimitedToken.contains for the
        // last character returns the same value as negated.
        return (line.length() > 0) && (DelimitedToken.contains(this.characters, line.charAt(line.length() - 1)) == this.negated);
    }
}

/*
 * Accepts only sequences of exactly one character, and then only when DelimitedToken.contains for
 * that character equals negated. With negated false, a character that contains reports as present
 * is rejected.
 */
package unnamed;

public final class SingleCharMatcher implements CharSequencePredicate
{
    public final String chars;
    public final boolean negated;

    public SingleCharMatcher(final String chars, final boolean negated)
    {
        super();
        this.chars = chars;
        this.negated = negated;
    }

    public boolean matches(final CharSequence value)
    {
        return value.length() == 1
            && DelimitedToken.contains(this.chars, value.charAt(0))==this.negated;
    }
}

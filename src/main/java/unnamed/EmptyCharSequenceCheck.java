/*
 * Matches a character sequence only when its length is zero.
 */
package unnamed;

public final class EmptyCharSequenceCheck
        implements CharSequencePredicate
{
    public boolean matches(CharSequence input)
    {
        return (input.length() == 0);
    }
}

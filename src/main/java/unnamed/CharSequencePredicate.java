/*
 * Declares a single test that accepts or rejects a character sequence.
 */
package unnamed;

public interface CharSequencePredicate
{
    boolean matches(CharSequence seq);
}

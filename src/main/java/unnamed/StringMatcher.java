/*
 * fromSet returns the shared ResourceSet.DEFAULT_SET for an empty set and otherwise wraps the
 * given set in a new StringSet. Subclasses supply describe, the size tests, matches and combine.
 */
package unnamed;

import java.util.Set;

/**
 * A set of languages that a name may be written in.
 */
public abstract class StringMatcher {
    /** The set of the given languages: the set of none when it is empty. */
    public static StringMatcher fromSet(Set<String> values) {
        return values.isEmpty() ? ResourceSet.DEFAULT_SET : new StringSet(values, null);
    }

    /** Any one of the languages. */
    public abstract String describe();

    public abstract boolean isSingleton();

    public abstract boolean isEmpty();

    public abstract boolean matches(String value);

    /** The languages that this set and the other have in common. */
    public abstract StringMatcher combine(StringMatcher matcher);
}

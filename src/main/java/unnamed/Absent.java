/*
 * A matcher for the empty set of strings: it matches nothing, reports itself empty and not a
 * singleton, and combining it with any matcher yields itself.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * The set of no language.
 */
public final class Absent extends StringMatcher {
    @Override
    public String describe() {
        // There is no member to describe, so this always throws.
        throw new NoSuchElementException();
    }

    @Override
    public boolean isSingleton() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean matches(String value) {
        return false;
    }

    @Override
    public StringMatcher combine(StringMatcher matcher) {
        return this;
    }
}

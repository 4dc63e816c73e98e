/*
 * Matcher that accepts every string: matches is always true, it is neither empty nor a singleton,
 * combine returns the other matcher unchanged, and describe always throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * The set of any language.
 */
public final class Present extends StringMatcher {
    @Override
    public String describe() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean isSingleton() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean matches(String value) {
        return true;
    }

    @Override
    public StringMatcher combine(StringMatcher matcher) {
        return matcher;
    }
}

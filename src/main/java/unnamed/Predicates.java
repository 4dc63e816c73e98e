/*
 * Factory for anonymous processors built on AbstractRecord; equalTo compares with
 * Objects.deepEquals, so nested arrays match by content, and its description appends the expected
 * value.
 */
package unnamed;

import java.util.Objects;

/**
 * Makes processors that accept values by a rule.
 */
public final class Predicates {
    /** Accepts what equals the value, arrays element by element. */
    public static <T> Processor<T> equalTo(final T value) {
        return new AbstractRecord<T>() {
            public boolean accepts(Object entry) {
                return Objects.deepEquals(entry, value);
            }

            public void describeTo(Description description) {
                description.appendValue(value);
            }
        };
    }

    private Predicates() {
    }
}

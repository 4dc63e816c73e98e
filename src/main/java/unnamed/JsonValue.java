/*
 * Implementations append their own text to the given Description.
 */
package unnamed;

/**
 * Something that writes a description of itself.
 */
public interface JsonValue {
    void describeTo(Description description);
}

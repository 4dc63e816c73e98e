/*
 * Implementations map an int index to a string through get.
 */
package unnamed;

/**
 * Strings held by index.
 */
public interface StringSource {
    String get(int index);
}

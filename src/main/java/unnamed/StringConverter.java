/*
 * Subclasses supply transform3, which maps one input string to its code string.
 */
package unnamed;

/**
 * Turns a string into its phonetic code.
 */
public abstract class StringConverter {

    public abstract String transform3(String input);
}

/*
 * An unchecked exception for unparseable text; its static get returns its argument cast to String.
 */
package unnamed;

/**
 * Thrown when a text can't be parsed.
 */
public class ParseFailure extends RuntimeException {
    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String get(Object s) {
        return (String) s;
    }
}

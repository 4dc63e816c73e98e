/*
 * Maps text equal, ignoring case, to "true" or "false" onto the matching Boolean.
 */
package unnamed;

/**
 * Reads the text of a truth value, in any case.
 */
public final class BooleanParser {
    private BooleanParser() {
    }

    // the truth the text names, null where it names none
    public static Boolean parse(String text) {
        if (text.equalsIgnoreCase(Boolean.TRUE.toString())) {
            return Boolean.TRUE;
        }
        if (text.equalsIgnoreCase(Boolean.FALSE.toString())) {
            return Boolean.FALSE;
        }
        // Any other text, such as "yes" or " true", gives null.
        return null;
    }
}

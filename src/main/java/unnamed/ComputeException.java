package unnamed;

/**
 * Thrown when a value can't be computed.
 */
public class ComputeException extends Exception {
    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decodeText(Object s) {
        return (String) s;
    }
}

// Hidden-string decoder stand-ins (hand their argument back, decode nothing); also the exception of a rejected item list.
package unnamed;

/**
 * A checked exception that carries only a message.
 */
public class DebugText extends Exception {
    public DebugText(String message) {
        super(message);
    }

    /**
     * This method and the five after it each return their argument cast to String, unchanged; a
     * non-String argument throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }

    public static String format(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

}

// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

/**
 * All three methods are the same cast to String; a non-String argument throws ClassCastException
 * and null returns null.
 */
public class LogTextKeys {
    public static String get(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}

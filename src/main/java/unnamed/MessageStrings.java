// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class MessageStrings {
    /**
     * All three methods return the argument cast to String; null stays null, and non-String
     * arguments throw ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String getMessage(Object s) {
        return (String) s;
    }

    public static String message(Object s) {
        return (String) s;
    }
}

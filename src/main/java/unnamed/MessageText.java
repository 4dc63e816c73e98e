// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class MessageText {
    /**
     * Both methods return the argument cast to String; non-String arguments throw
     * ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String reverseXorChars(Object s) {
        return (String) s;
    }
}

// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class ConstDef {
    /**
     * Returns the argument cast to String; non-String types throw ClassCastException.
     */
    public static String reverseXorChars(Object s) {
        return (String) s;
    }
}

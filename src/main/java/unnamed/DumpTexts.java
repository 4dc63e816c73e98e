// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class DumpTexts {
    /**
     * Returns the argument cast to String; a non-String argument throws ClassCastException.
     */
    public static String decodeXorString(Object s) {
        return (String) s;
    }
}

// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class CipheredStrings {
    /**
     * Returns its argument cast to String; any other type throws ClassCastException.
     */
    public static String decipherText(Object s) {
        return (String) s;
    }
}

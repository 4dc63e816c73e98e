// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class MiscTag {
    /**
     * Only casts: a non-String argument throws ClassCastException, and null returns null.
     */
    public static String xorDecode(Object s) {
        return (String) s;
    }
}

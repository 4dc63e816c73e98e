// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

/**
 * Returns its argument cast to String: a non-String throws ClassCastException, and null comes back
 * as null.
 */
public class TextResources {
    public static String get(Object s) {
        return (String) s;
    }
}

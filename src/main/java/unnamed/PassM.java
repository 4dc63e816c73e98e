// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class PassM {
    /**
     * Casts its argument to String: null passes, and any other type throws ClassCastException.
     */
    public static String setPassword(Object s) {
        return (String) s;
    }
}

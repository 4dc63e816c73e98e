// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class MethodNames {
    /**
     * Both methods only cast: a non-String argument throws ClassCastException, and null comes back
     * as null.
     */
    public static String decode(Object s) { return (String) s; }

    public static String lookup(Object s) {
        return (String) s;
    }
}

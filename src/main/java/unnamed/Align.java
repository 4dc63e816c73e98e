// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class Align {
    /**
     * Casts the argument to String; null passes through as null.
     */
    public static String normaliseDescending(Object s) {
        return (String) s;
    }
}

// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class ServiceRegistry {
    /**
     * Casts to String; a non-String argument throws ClassCastException, and null is returned.
     */
    public static String I_3(Object s) {
        return (String) s;
    }
}

// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class BeanMap {
    /**
     * Returns its argument cast to String; a non-String argument throws ClassCastException.
     */
    public static String j(Object s) {
        return (String) s;
    }
}

// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class LineCodec {
    /**
     * Casting makes a non-String argument throw ClassCastException; null returns null.
     */
    public static String xorString(Object s) {
        return (String) s;
    }
}

// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class ChunkEncoder {
    /**
     * Casts to String; null passes through, and other types throw ClassCastException.
     */
    public static String unscrambleString(Object s) {
        return (String) s;
    }
}

/*
 * isWantedMarker treats a null list as wanting every marker and an empty list as wanting none;
 * otherwise it searches the list linearly.
 */
package unnamed;

/**
 * The JPEG file parser.
 */
public class ByteSource2 extends AbstractMetadataCodec {
    /** Whether the marker is one of the wanted ones; all are wanted when none are named. */
    public static boolean isWantedMarker(ByteSource2 parser, int marker, int[] markers) {
        if (markers == null) {
            return true;
        }
        for (int wanted : markers) {
            if (wanted == marker) {
                return true;
            }
        }
        return false;
    }
}

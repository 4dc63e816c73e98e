// The image data of a TIFF directory (strips or tiles); also a stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Subclasses supply the segments, and a decoder built from the TIFF fields passed to
 * createDecoder.
 */
public abstract class HexDumpStrings {
    /** The reader that decodes this image data into an image. */
    public abstract PredictiveDecoder createDecoder(ArrayList entries, TileDecoder2 interpreter, int bitsPerPixel, int[] bitsPerSample,
            int predictor, int samplesPerPixel, int width, int height, int compression) throws IOException, MetadataException2;

    /** True for strips, false for tiles. */
    public abstract boolean isLongFormat();

    /** The strips or tiles. */
    public abstract ByteArrayValue[] getSegments();

    /**
     * Returns its argument cast to String. Null comes back as null, and any other type throws
     * ClassCastException.
     */
    public static String decodeText(Object s) {
        return (String) s;
    }
}

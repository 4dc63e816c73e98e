package unnamed;

import java.io.IOException;

/**
 * Inspects JPEG segment markers and records, through a one-element array shared with its creator,
 * whether an APP1 segment carrying the Exif prefix was met.
 */
public class JpegMarkerFilter implements BlockCodec {
    private final ByteSource2 source;
    private final boolean[] exifFound;

    /**
     * Returns false at the end-of-image marker or at an Exif APP1 segment, and true for every
     * other marker, including APP1 segments with another identifier.
     */
    public boolean decodeBlock(int marker, byte[] segment, int segmentLength, byte[] payload, byte[] identifier) throws MetadataException2, IOException {
        // 0xFFD9: end of image
        if (marker == 65497) {
            return false;
        // 0xFFE1: APP1 segment
        } else if (marker == 65505) {
            if (AbstractMetadataCodec.hasPrefix(identifier, MetadataReader2.EXIF_PREFIX)) {
                // Writing index 0 makes the result visible to whoever holds the array.
                this.exifFound[0] = true;
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public JpegMarkerFilter(ByteSource2 source, boolean[] exifFound) {
        this.source = source;
        this.exifFound = exifFound;
    }

    public void encodeBlock(int marker, byte[] data, byte[] identifier) {
    }

    public boolean isReady() {
        return false;
    }
}

/*
 * Holds one segment's marker, length and data bytes exactly as read, so writeTo reproduces it byte
 * for byte. It also classifies the segment by marker and content. The && short-circuit runs each
 * content check only after the marker matches. As a result, the IPTC, EXIF and XMP tests only ever
 * see APP13 or APP1 data.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A JPEG segment as read: marker bytes, length bytes and data, written back unchanged.
 */
public class Checkable extends WritableSource implements MetadataReader2 {
    public final int marker;
    public final byte[] markerBytes;
    public final byte[] lengthBytes;
    public final byte[] data;

    public Checkable(int marker, byte[] markerBytes, byte[] lengthBytes, byte[] data) {
        this.marker = marker;
        this.markerBytes = markerBytes;
        this.lengthBytes = lengthBytes;
        this.data = data;
    }

    public void writeTo(OutputStream out) throws IOException {
        // Marker, then length, then data: the order in which they were read.
        out.write(markerBytes);
        out.write(lengthBytes);
        out.write(data);
    }

    /** An application segment (APP0 to APP15). */
    public boolean isAnchor() {
        return marker >= 0xFFE0 && marker <= 0xFFEF;
    }

    /** A Photoshop APP13 segment. */
    public boolean isActive() {
        // Requires both the APP13 marker and the signature that IptcCodec recognizes.
        return marker == 0xFFED && new IptcCodec().hasSignature(data);
    }

    public boolean isExif() {
        return marker == 0xFFE1 && AbstractMetadataCodec.hasPrefix(data, EXIF_PREFIX);
    }

    public boolean isXmp() {
        return marker == 0xFFE1 && new PrefixDecoder().startsWithPrefix(data);
    }
}

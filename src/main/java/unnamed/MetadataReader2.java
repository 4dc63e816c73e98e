package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Values of the JPEG file format.
 */
public interface MetadataReader2 {
    /** Start of image (marker 0xFFD8). */
    byte[] SIGNATURE = {(byte) 0xFF, (byte) 0xD8};

    /** The identifier that opens an Exif APP1 segment. */
    byte[] EXIF_PREFIX = {0x45, 0x78, 0x69, 0x66};

    /** The identifier that opens an XMP APP1 segment. */
    byte[] prefix = "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.US_ASCII);
}

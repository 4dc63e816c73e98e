package unnamed;

/**
 * Rewrites the Exif segment of a JPEG file (no file shows more of it than its name).
 */
public class JpegMetadataWriter extends AbstractMetadataCodec implements MetadataReader2 {
}

package unnamed;

/**
 * Rewrites the Exif segment of a JPEG file.
 */
public class JpegMetadataWriter extends AbstractMetadataCodec implements MetadataReader2 {
}

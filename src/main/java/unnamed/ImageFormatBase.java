/*
 * Subclasses supply getImageInfo; readImageInfo calls it with null params, so implementations must
 * accept a null map.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Base of the image file parsers: reads header fields and hands out the image factory.
 */
public abstract class ImageFormatBase extends AbstractMetadataCodec {
    public abstract ImageInfo2 getImageInfo(ByteReader3 source, Map params) throws MetadataException2, IOException;

    public ImageInfo2 readImageInfo(ByteReader3 source) throws MetadataException2, IOException {
        return getImageInfo(source, null);
    }

    /**
     * Ignores params and returns a new factory on every call.
     */
    public BufferedImageFactory3 getImageFactory(Map params) {
        return new BufferedImageFactory3();
    }
}

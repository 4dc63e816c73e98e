package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

/**
 * Base of the raster decoders the raw readers configure from their metadata:
 * where the samples start and the band each 2x2 colour filter position goes to.
 */
public abstract class CodestreamWriter {
    protected long dataOffset;
    protected int[] bandOffsets;

    /** Decodes the samples of the stream into the three-band raster. */
    public abstract void decodeRaster(ImageReaderStream iis, WritableRaster raster, ImageReaderBase reader) throws IOException;

    public boolean isInitialized() {
        return true;
    }

    public boolean isFlipped() {
        return false;
    }
}

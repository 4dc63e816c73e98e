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
    // maps a sample to its linear value; null keeps samples as read
    protected int[] lookupTable;
    protected int sampleBits;

    public void setSampleBits(int bits) {
        sampleBits = bits;
    }

    // positions the stream at the first sample, at a byte boundary
    protected void prepareRead(ImageReaderStream iis, WritableRaster raster, int bufferSize) throws IOException {
        iis.seek(dataOffset);
        iis.setBitOffset(0);
    }

    // the raster row the n-th row read goes to; rows are stored in order unless a decoder interlaces them
    public int rowIndex(int row, int height) {
        return row;
    }

    /** Decodes the samples of the stream into the three-band raster. */
    public abstract void decodeRaster(ImageReaderStream iis, WritableRaster raster, ImageReaderBase reader) throws IOException;

    public boolean isInitialized() {
        return true;
    }

    public boolean isFlipped() {
        return false;
    }
}

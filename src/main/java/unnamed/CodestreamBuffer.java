/*
 * Reads uncompressed samples from the stream's current position: it stores that position as the
 * data offset, then reads through readSamples.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

/**
 * Decoder of samples stored as they are, from where the reader put the stream.
 */
public class CodestreamBuffer extends CodestreamWriter {
    @Override
    public void decodeRaster(ImageReaderStream iis, WritableRaster raster, ImageReaderBase reader) throws IOException {
        setDataOffset(iis.getStreamPosition());
        readSamples(iis, raster, reader);
    }
}

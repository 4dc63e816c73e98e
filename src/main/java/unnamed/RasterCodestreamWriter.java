/*
 * Reads the samples in big-endian order whatever order the stream had, and afterwards puts back
 * the stream's previous order for later reads.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Decoder of sensor samples stored as they are in the Minolta raw layout:
 * big-endian rows of packed 12-bit (or 16-bit) samples from the data offset.
 */
public class RasterCodestreamWriter extends CodestreamWriter {
    @Override
    public void decodeRaster(ImageReaderStream iis, WritableRaster raster, ImageReaderBase reader) throws IOException {
        final ByteOrder order = iis.getByteOrder();
        // The order is saved first so the stream can be returned to it.
        iis.setByteOrder(ByteOrder.BIG_ENDIAN);
        readSamples(iis, raster, reader);
        iis.setByteOrder(order);
    }
}

/*
 * Decodes a scrambled raw image: setContent and setOffset must be called before decodeRaster,
 * which seeks to the offset, runs each row of width 16-bit words through a key stream seeded with
 * the key, maps values through the lookup table, and writes each one to the band of its colour in
 * a 2 by 2 pattern.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads scrambled raw samples: 16-bit big-endian words, each row descrambled with the
 * key stream that runs on from the row before it.
 */
public class RasterDecoder extends CodestreamWriter {
    private int key;
    private long offset;

    public void setContent(int key) {
        this.key = key;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public void decodeRaster(ImageReaderStream iis, WritableRaster raster, ImageReaderBase reader) throws IOException {
        // A fresh key stream on each call, so repeated decodes start from the same key.
        LaggedFibonacciStream pad = new LaggedFibonacciStream(key);
        iis.seek(offset);
        int rowBytes = width * 2;
        for (int y = 0; y < height; y++) {
            pad.scramble(iis, rowBytes);
            ByteBuffer row = pad.getOutput();
            for (int x = 0; x < width; x++) {
                int value = row.getShort() & 0xFFFF;
                // Values beyond the table's length are kept as read.
                if (lookupTable != null && value < lookupTable.length) {
                    value = lookupTable[value];
                }
                // Example: x = 1, y = 0 uses bandOffsets[1]; x = 0, y = 1 uses bandOffsets[2].
                raster.setSample(x, y, bandOffsets[(y & 1) * 2 + (x & 1)], value);
            }
            // Progress is the percentage of rows done.
            reader.processImageProgress(100.0f * (y + 1) / height);
        }
    }
}

/*
 * Parses the block list once in readHeader to find the sensor size, the sample storage and where
 * the samples begin. readRaster then walks every sample row by row into a three-band raster. Both
 * methods share dataOffset and packed, so readHeader must run first, which the lazy header check
 * in ImageReaderBase ensures.
 */
package unnamed;

import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.imageio.spi.ImageReaderSpi;

/**
 * Reader of the MRW raw files {@code RawImageReaderSpi} accepts: a block list
 * after the magic, whose PRD block gives the sensor size, depth and storage;
 * the samples (RGGB pattern) follow the blocks.
 */
public class ImageInputReader extends ImageReaderBase {
    private static final int PRD = 0x00505244;
    private static final int PACKED = 89;
    private static final int[] BANDS = {0, 1, 1, 2};

    private long dataOffset;
    private boolean packed;

    public ImageInputReader(ImageReaderSpi originatingProvider, Object input) {
        super(originatingProvider);
    }

    @Override
    protected void readHeader() throws IOException {
        imageInput.setByteOrder(ByteOrder.BIG_ENDIAN);
        imageInput.seek(4);
        // The int at offset 4 counts the bytes after the first 8, so the samples start 8 bytes
        // past that count.
        dataOffset = imageInput.readInt() + 8L;
        while (imageInput.getStreamPosition() < dataOffset) {
            int tag = imageInput.readInt();
            // Each block is a tag, a length, then that many bytes; next is the start of the
            // following block, so blocks with other tags are skipped by seeking.
            long next = imageInput.readInt() + imageInput.getStreamPosition();
            if (tag == PRD) {
                imageInput.skipBytes(8);
                height = imageInput.readUnsignedShort();
                width = imageInput.readUnsignedShort();
                imageInput.skipBytes(6);
                // Only a storage byte equal to PACKED selects 12-bit packed samples; any other
                // value reads 16-bit words.
                packed = imageInput.readUnsignedByte() == PACKED;
            }
            imageInput.seek(next);
        }
    }

    @Override
    public WritableRaster readRaster() throws IOException {
        WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, width, height, 3, null);
        imageInput.seek(dataOffset);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sample = packed ? (int) imageInput.readBits(12) : imageInput.readUnsignedShort();
                // BANDS maps row and column parity to a band through the index (y&1)*2+(x&1). So
                // x=3, y=2 gives index 1 and band 1, and x=3, y=3 gives index 3 and band 2. The
                // other two bands of each pixel stay 0.
                raster.setSample(x, y, BANDS[(y & 1) * 2 + (x & 1)], sample);
            }
            processImageProgress(100.0f * (y + 1) / height);
        }
        return raster;
    }
}

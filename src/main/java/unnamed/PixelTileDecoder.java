/*
 * Decodes an image stored as compressed per-row blocks. It first reads every block length, then
 * reads the blocks in the same order. Each block is unpacked with PackBits and its samples are
 * decoded through a BitInputStream and BorderKeys. The full band-by-row array then goes to
 * fillRaster.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PixelTileDecoder extends AbstractImageReader2 {

    @Override
    public void read(final InputStream in, final BufferedImage image, final PixelContext pixelContext, final AbstractMetadataCodec codec) throws MetadataException2, IOException {
        final ImageHeaderDump header = pixelContext.header;

        final int width = header.sizeD;
        final int height = header.sizeC;

        // There is one length per row per sizeB entry; with sizeC 100 and sizeB 3 that is 300
        // lengths.
        final int[] lengths = new int[height * header.sizeB];

        // Read lengths
        for (int i = 0; i < lengths.length; i++) {
            lengths[i] = codec.readEntryIndex(UniqueArraySet.decodeString("") + i + TreePathUtil.decodeString(""), in, UniqueArraySet.decodeString(""));
        }

        codec.setFlag(false);

        final int sampleSize = header.sizeE;

        final int[][][] data = new int[context.getBandCount()][height][];

        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                // Flattens band and row into the lengths index. Band 1, row 5 with 100 rows gives
                // 1 * 100 + 5 = 105.
                final int index = i * data[i].length + j;

                // Read data
                final String badge = TreePathUtil.decodeString("");
                final byte[] zippedData = codec.readEntry(badge, lengths[index], in, UniqueArraySet.decodeString(""));
                // Unpacked to the row width before bit decoding.
                final byte[] packedData = new PackBitsCodec().unpackBits(zippedData, width);
                final InputStream pixels = new ByteArrayInputStream(packedData);
                final BitInputStream bits = new BitInputStream(pixels, 77);
                final BorderKeys keyReader = new BorderKeys(bits, 8);
                final int[] keys = keyReader.decode(sampleSize, width);

                data[i][j] = keys;
            }
        }

        context.fillRaster(data, image, pixelContext);
    }

    public PixelTileDecoder(final RasterFiller filler) {
        super(filler);
    }
}

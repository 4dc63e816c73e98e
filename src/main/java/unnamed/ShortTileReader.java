/*
 * Decodes the frame row by row and scatters each sample to its sensor position, applying the
 * optional lookup table. The stream is read big-endian and its order is restored at the end.
 * Progress is reported after each frame row.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Decoder of a lossless JPEG frame that holds the sensor's rows cut in
 * vertical slices: slices of the tile width, then a last one of the tile
 * height; without slices the samples run row after row. Reads from where the
 * reader put the stream.
 */
public class ShortTileReader extends CodestreamWriter {
    @Override
    public void decodeRaster(ImageReaderStream iis, WritableRaster raster, ImageReaderBase reader) throws IOException {
        ByteOrder order = iis.getByteOrder();
        iis.setByteOrder(ByteOrder.BIG_ENDIAN);
        iis.setLimits(-1, 0);
        iis.setFlushing(true);
        RowDecoder decoder = new RowDecoder();
        decoder.readHeader(iis);
        // Counts the full-width slices, and the remaining tileHeight columns form the last one:
        // width 1000, tileWidth 300 and tileHeight 100 give 3.
        int slices = tileWidth > 0 ? (width - tileHeight) / tileWidth : 0;
        int row = 0;
        int col = 0;
        for (int jrow = 0; jrow < decoder.getHeight(); jrow++) {
            short[] samples = decoder.readRow(iis);
            for (int jcol = 0; jcol < samples.length; jcol++) {
                if (tileWidth > 0) {
                    int index = jrow * samples.length + jcol;
                    // Each full slice holds tileWidth*height samples; clamping sends everything
                    // beyond them into the last, narrower slice.
                    int slice = Math.min(index / (tileWidth * height), slices);
                    index -= slice * tileWidth * height;
                    int sliceWidth = slice == slices ? tileHeight : tileWidth;
                    row = index / sliceWidth;
                    col = index % sliceWidth + slice * tileWidth;
                }
                if (row < height && col < width) {
                    int value = samples[jcol] & 0xffff;
                    if (lookupTable != null && value < lookupTable.length) {
                        value = lookupTable[value];
                    }
                    // Row and column parity, 0 to 3, pick one of four bands for the 2x2 position.
                    raster.setSample(col, row, bandOffsets[(row & 1) * 2 + (col & 1)], value);
                }
                // Without slices this steps row-major through the image; with slices the next
                // sample recomputes row and column from its index.
                if (++col >= width) {
                    col = 0;
                    row++;
                }
            }
            reader.processImageProgress(100.0f * (jrow + 1) / decoder.getHeight());
        }
        iis.setByteOrder(order);
    }
}

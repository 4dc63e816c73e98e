/*
 * Decodes an image row by row into the target BufferedImage. The stride comes from bits per pixel
 * times width, and each row is read with the previous row handed to readRows. Every pixel value
 * taken from the row is written with setRGB.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class ImageStripReader extends DecoderBase
{
    public ImageStripReader(int width, int height, InputStream input, BufferedImage image,
                            int bitDepth, int compression, int predictor, RgbPalette palette,
                            GammaCorrectionTable gammaTable, ByteBlockDecoder decoder)
    {
        super(width, height, input, image, bitDepth, compression, predictor, palette, gammaTable,
              decoder);
    }

    public void decodeRows() throws MetadataException2, IOException {
        // Bits per row: for example, 24 bits per pixel and width 10 give 240.
        int sampleSize = bitsPerPixel * width;
        int stride = computeRowsBytes(sampleSize);
        // Null for the first row, which has no predecessor.
        byte [] lastRow = null;
        for (int y = 0; y < height; y++) {
            byte [] row = readRows(input, stride, lastRow, bytesPerPixel);
            lastRow = row;

            RowBuffer rowReader = new RowBuffer(row, bitsPerPixel, bitDepth);
            for (int x = 0; x < width; x++) {
                int value = pixelAt(rowReader, x);
                image.setRGB(x, y, value);
            }
        }
    }
}

/*
 * Subclasses decode one pixel format through readPixel and alignToByte. readImage drives them row
 * by row and stores each pixel's ARGB value in the image's data buffer.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.io.IOException;

/**
 * Reads a bitmap's pixels one after the other, bottom row first, each row padded to its end.
 */
public abstract class PixelParser extends ImageDecoder {
    public PixelParser(FrameHeader3 context, byte[] data, byte[] rawData) {
        super(context, data, rawData);
    }

    // the next pixel as ARGB
    public abstract int readPixel() throws MetadataException2, IOException;

    // skips the padding at the end of a row
    public abstract void alignToByte() throws MetadataException2, IOException;

    public void readImage(BufferedImage image) throws MetadataException2, IOException {
        DataBuffer buffer = image.getRaster().getDataBuffer();
        // context.upperShadow is taken as the row width and context.upperRectangle as the number
        // of rows.
        int width = context.upperShadow;
        // Rows are filled from the last one up: with width 3 and 2 rows, the first three pixels
        // land in elements 3 to 5 and the next three in 0 to 2.
        for (int y = context.upperRectangle - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                // Each ARGB int is stored whole as one element, so the image needs one int element
                // per pixel and at least width times rows of them.
                buffer.setElem(y * width + x, readPixel());
            }
            // Called once per row, after its last pixel, so padding is never read as a pixel.
            alignToByte();
        }
    }
}

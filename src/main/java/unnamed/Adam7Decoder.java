package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an interlaced image by making seven passes over the pixel grid, each reading its rows
 * from the input stream and writing every decoded pixel into the target image with setRGB. The
 * static tables give, for each pass, the first row and column and the step between rows and
 * between columns. They match the PNG Adam7 layout, with the row tables named x and the column
 * tables named y. Row reading, unpacking and colour lookup come from inherited DecoderBase
 * members.
 */
public class Adam7Decoder extends DecoderBase {
    public static final int[] xIncrements;
    public static final int[] xStarts = new int[]{0, 0, 4, 0, 2, 0, 1};
    public static final int[] yOffsets;
    public static final int[] passOffsets;
    public static final int[] yIncrements;
    public static final int[] yStarts = new int[]{0, 4, 0, 2, 0, 1, 0};

    static {
        xIncrements = new int[]{8, 8, 8, 4, 4, 2, 2};
        yIncrements = new int[]{8, 8, 4, 4, 2, 2, 1};
        yOffsets = new int[]{};
        passOffsets = new int[]{};
    }

    public Adam7Decoder(int width, int height, InputStream input, BufferedImage image, int bytesPerRow, int bitsPerPixel, int filterType, RgbPalette palette, GammaCorrectionTable gamma, ByteBlockDecoder decoder) {
        super(width, height, input, image, bytesPerRow, bitsPerPixel, filterType, palette, gamma, decoder);
    }

    private void setPixel(int x, int y, BufferedImage image, RowBuffer buffer, int passOffset, int index, RgbPalette palette, GammaCorrectionTable gamma) throws MetadataException2, IOException {
        int rgb = pixelAt(buffer, index);
        image.setRGB(x, y, rgb);
    }

    public void decodeImage() throws MetadataException2, IOException {
        for(int pass = 1; pass <= 7; ++pass) {
            // The previous row's array is handed back to readRows on each call, and it starts as
            // null for every pass, so no row from an earlier pass is passed on.
            byte[] rowData = null;
            int row = xStarts[pass - 1];

            for(boolean hasRows = row < super.height; row < super.height; row += xIncrements[pass - 1]) {
                int column = yStarts[pass - 1];
                int pixelIndex = 0;
                // A row whose pass starts at or past the right edge holds no pixels, so nothing is
                // read for it. For example, a 3-pixel-wide image has no data in pass 2, whose
                // first column is 4.
                if (column < super.width) {
                    // Number of pass columns in a row: with width 5 and pass 2 (start 4, step 8)
                    // this is (5-4-1)/8+1 = 1.
                    int pixelCount = (super.width - yStarts[pass - 1] - 1) / yIncrements[pass - 1] + 1;
                    int byteCount = super.bitsPerPixel * pixelCount;
                    int rowBytes = computeRowsBytes(byteCount);
                    rowData = readRows(super.input, rowBytes, rowData, super.bytesPerPixel);
                    RowBuffer buffer = new RowBuffer(rowData, super.bitsPerPixel, super.bitDepth);

                    for(; column < super.width; ++pixelIndex) {
                        this.setPixel(column, row, super.image, buffer, super.colorType, pixelIndex, super.palette, super.gamma);
                        column += yIncrements[pass - 1];
                    }
                }
            }
        }

    }
}

package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class Adam7Decoder extends DecoderBase {
    public static final int[] xIncrements;
    public static final int[] xStarts = new int[]{};
    public static final int[] yOffsets;
    public static final int[] passOffsets;
    public static final int[] yIncrements;
    public static final int[] yStarts = new int[]{};

    static {
        xIncrements = new int[]{};
        yIncrements = new int[]{};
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
            byte[] rowData = null;
            int row = xStarts[pass - 1];

            for(boolean hasRows = row < super.imageWidth; row < super.imageWidth; row += xIncrements[pass - 1]) {
                int column = yStarts[pass - 1];
                int pixelIndex = 0;
                if (column < super.imageHeight) {
                    int pixelCount = (super.imageHeight - yStarts[pass - 1] - 1) / yIncrements[pass - 1] + 1;
                    int byteCount = super.bytesPerRow * pixelCount;
                    int rowBytes = computeRowsBytes(byteCount);
                    rowData = readRows(super.source, rowBytes, rowData, super.filterType);
                    RowBuffer buffer = new RowBuffer(rowData, super.bytesPerRow, super.bitsPerPixel);

                    for(; column < super.imageHeight; ++pixelIndex) {
                        this.setPixel(column, row, super.image, buffer, super.passIndexOffset, pixelIndex, super.palette, super.gamma);
                        column += yIncrements[pass - 1];
                    }
                }
            }
        }

    }
}

/*
 * Decodes 16-bit raw samples laid out in diagonal stripes into a raster with three interleaved
 * bands per pixel. Each sample lands in the band chosen through bandOffsets by the parity of its
 * output row and column. The setters must be called before decodeRaster, which starts reading at
 * the inherited dataOffset.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

/**
 * Reads raw sensor samples into a three-channel 16-bit raster.
 */
public class RawBayerDecoder extends CodestreamWriter {

    private int height;
    private int rowWidth;
    private int columnCount;
    private boolean interleaved;
    private int startRow;
    private int rowStride;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFlipped() {
        return false;
    }

    public void setStartRow(int v) {
        startRow = v;
    }


    public void setRowStride(int v) {
        rowStride = v;
    }


    public void setInterleaved(boolean v) {
        interleaved = v;
    }


    public void setHeight(int v) {
        height = v;
    }

    public void setRowWidth(int v) {
        rowWidth = v;
    }

    public void setColumnCount(int v) {
        columnCount = v;
    }

    @Override
    public void decodeRaster(ImageReaderStream source, WritableRaster writeTo, ImageReaderBase sequence) throws IOException {
        source.seek(dataOffset);

        DataBufferUShort buffer = (DataBufferUShort) writeTo.getDataBuffer();
        short[] resultPixels = buffer.getData();

        // An interleaved stripe holds one sample per output row; otherwise each stripe alternates
        // steps up and right, so it holds twice as many samples.
        int rows = height * (interleaved ? 1 : 2);

        int BPP = 3;
        int resultStep = BPP * writeTo.getWidth();

        // Each iteration reads one stripe, and columnCount - 1 stripes are read in all.
        for (int col = 0; col < columnCount - 1; col++) {
            if (interleaved) {
                for (int row = 0; row < rows; row++) {
                    // Samples walk a diagonal up and to the right. With height 4 and col 0, row 0
                    // goes to x 0, y 3 and row 1 goes to x 1, y 2. Col 1 starts one pixel to the
                    // right of that, and col 2 starts one pixel below col 1.
                    int yOut = height - 1 - row + (col >> 1);
                    int xOut = row + ((col + 1) >> 1);
                    // color runs from 0 to 3 from row and column parity; for example, an odd row
                    // and an even column give 2.
                    int color = 2 * (yOut & 1) + (xOut & 1);
                    resultPixels[xOut * 3 + yOut * resultStep + bandOffsets[color]] = source.readShort();
                }
            }
            else {
                // Starts one row below the stripe's first pixel because the first step moves up.
                // With height 4 and col 0, the path is (0,3), (1,3), (1,2), (2,2).
                int yOut = height + col;
                int xOut = col;
                int idxOutput = xOut * 3 + yOut * resultStep;
                for (int row = 0; row < rows; row++) {
                    // alternate between stepping up and stepping right
                    if (row % 2 == 0) {
                        yOut--;
                        idxOutput -= resultStep;
                    }
                    else {
                        xOut++;
                        idxOutput += 3;
                    }
                    int color = 2 * (yOut & 1) + (xOut & 1);
                    resultPixels[idxOutput + bandOffsets[color]] = source.readShort();
                }
            }
            // Each stripe occupies rowWidth 16-bit samples in the source; the unread ones are
            // skipped so that the next stripe starts at its own first sample.
            source.skipBytes(2 * (rowWidth - rows));
        }

    }
}

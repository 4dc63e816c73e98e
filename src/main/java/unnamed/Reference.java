/*
 * Reads a binary PGM header once and then serves blocks of samples by seeking straight to each
 * row, since rows lie back to back, width bytes each. The file stays open for the object's life,
 * and every read moves its one file pointer.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * What a simple SourceSpan points to: a binary PGM image (P5, one byte per sample) that
 * gives a region of interest as a mask. Samples are handed out level-shifted by
 * backgroundValue, so that black reads as -backgroundValue.
 */
public class Reference {
    // level shift of 8-bit samples, 2^(8-1)
    public static final int backgroundValue = 128;

    private final RandomAccessFile in;
    private final int width;
    private final int height;
    private final long dataOffset;

    public Reference(String fileName) throws IOException {
        in = new RandomAccessFile(fileName, "r");
        // A file not starting with P5 is closed and rejected, with its name as the message.
        if (in.read() != 'P' || in.read() != '5') {
            in.close();
            throw new IOException(fileName);
        }
        width = readHeaderInt();
        height = readHeaderInt();
        readHeaderInt(); // largest sample value
        // Correct only because readHeaderInt consumed the single white space byte after the
        // maximum, where the samples begin.
        dataOffset = in.getFilePointer();
    }

    // the next number of the header, past white space and # comments; eats the one byte after it
    private int readHeaderInt() throws IOException {
        int b = in.read();
        while (b == '#' || Character.isWhitespace(b)) {
            if (b == '#') {
                do {
                    b = in.read();
                } while (b != '\n' && b != '\r' && b != -1);
            }
            b = in.read();
        }
        int value = 0;
        // A non-digit or end of file gives 0; for the header P5 640 480 255 the three calls give
        // 640, 480 and 255.
        while (b >= '0' && b <= '9') {
            value = value * 10 + b - '0';
            b = in.read();
        }
        return value;
    }

    public int getImgWidth() {
        return width;
    }

    public int getImgHeight() {
        return height;
    }

    // Fills the block (upper-left corner order, precision; length x count samples) of component c.
    public AbstractSampleFormat getInternCompData(AbstractSampleFormat blk, int c) {
        int[] data = (int[]) blk.getValue();
        // The block's array is reused when large enough, else a new one is set into blk.
        if (data == null || data.length < blk.length * blk.count) {
            data = new int[blk.length * blk.count];
            blk.setValue(data);
        }
        byte[] row = new byte[blk.length];
        try {
            for (int i = 0; i < blk.count; i++) {
                // precision is the first row and order the first column: with width 640, precision
                // 2 and order 10, row 0 starts 1290 bytes into the data.
                in.seek(dataOffset + (long) (blk.precision + i) * width + blk.order);
                in.readFully(row);
                for (int k = 0; k < blk.length; k++) {
                    // Byte 0 becomes -128 and 255 becomes 127.
                    data[i * blk.length + k] = (row[k] & 0xFF) - backgroundValue;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        blk.offset = 0;
        blk.stride = blk.length;
        return blk;
    }
}

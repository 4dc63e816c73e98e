package unnamed;


import java.io.IOException;
import java.io.InputStream;

public class MonoBitDecoder extends SampleReader {

    /**
     * The remaining unprocessed bits in the byte.
     */
    private int bitBuffer = 0;
    /**
     * The number of remaining bits in {@code bitBuffer}.
     */
    private int bitCount;

    public int getBitDepth() {
        return 1;
    }

    public ImageFormat createDecoder() {
        return ImageFormat.BILEVEL;
    }

    public int readSample(InputStream input) throws IOException {
        // Read a byte if needed.
        if (bitCount < 1) {
            int b = input.read();
            if (b < 0) {
                throw new IOException(SubsamplingFilter.I(""));
            }
            bitBuffer = 0xff & b;
            bitCount += 8;
        }

        // Extract a 1-bit integer from the high bits of the bit buffer.
        int bits = 1 & (bitBuffer >> 7);

        // Shift bits left in the bit buffer.
        bitBuffer <<= 1;

        bitCount--;

        if (bits == 0) {
            return 0xffffffff;
        } else if (bits == 1) {
            return 0xff000000;
        } else {
            throw new IOException(ReaderStrings.decodeText("") + bits);
        }
    }

    public String getName() {
        return SubsamplingFilter.I("");
    }

    public int getSampleSize() {
        return 0;
    }

    public MonoBitDecoder(int width, int height, boolean flag) {
        super(width, height, flag);
        bitCount = 0;
    }

    public int getPadding() {
        return 1;
    }

    public void onRowEnd() {
        // Start afresh with each row.
        bitBuffer = 0;
        bitCount = 0;
    }

    public String getFormatName() {
        return ReaderStrings.decodeText("");
    }

    public int readSample(TokenReader tokenReader) throws IOException {
        int bits = Integer.parseInt(tokenReader.readToken());
        if (bits == 0) {
            return 0xffffffff;
        } else if (bits == 1) {
            return 0xff000000;
        } else {
            throw new IOException(SubsamplingFilter.I("") + bits);
        }
    }
}

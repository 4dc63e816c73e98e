/*
 * Reads a header table of tagged entries from an image stream and keeps the sensor size, the image
 * size, a one-bit layout flag and the white balance weights. read must run before the getters,
 * which otherwise return zeros and null. After its loop, read turns the image size by the layout
 * flag, and getCombinedSize and getSpan are derived from that turned size.
 */
package unnamed;

import java.io.IOException;

/**
 * The table of a RAF file's header: entries of tag, size and data. It gives
 * the sensor's rows and row length, the image size (the first value counted
 * as the width, the second as the height, turned by the layout), the layout
 * of the rotated sensor and the white balance weights. Also hosts two
 * hidden-string decoder stand-ins, which hand their argument back and decode
 * nothing.
 */
public class FontTableInfo {
    private static final int RAW_SIZE = 0x100, IMAGE_SIZE = 0x121, LAYOUT = 0x130, WHITE_BALANCE = 0x2ff0;

    private int rawRows;
    private int rawRowLength;
    private int width;
    private int height;
    private int layout;
    private short[] coefficients;

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public void read(ImageReaderStream in, int offset, int length) throws IOException {
        in.seek(offset);
        int entries = in.readInt();
        // The loop stops after the declared number of entries or when the stream reaches the end
        // of the table, whichever comes first. A count of zero or less reads nothing.
        while (entries-- > 0 && in.getStreamPosition() < offset + length) {
            int tag = in.readUnsignedShort();
            int size = in.readUnsignedShort();
            long next = in.getStreamPosition() + size;
            if (tag == RAW_SIZE) {
                rawRows = in.readUnsignedShort();
                rawRowLength = in.readUnsignedShort();
            } else if (tag == IMAGE_SIZE) {
                width = in.readUnsignedShort();
                height = in.readUnsignedShort();
            } else if (tag == LAYOUT) {
                // Keeps only the top bit of the byte, so layout is 0 or 1.
                layout = in.readUnsignedByte() >> 7;
            } else if (tag == WHITE_BALANCE) {
                coefficients = new short[4];
                in.readFully(coefficients, 0, 4);
            }
            // Seeking to the position worked out from the entry's size skips unknown tags and any
            // bytes of a known entry that were not read.
            in.seek(next);
        }
        // Example: width 2000 and height 3000 with layout 1 become 4000 and 1500; with layout 0
        // they stay as read.
        width <<= layout;
        height >>= layout;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Rows of the sensor data. */
    public int getFamily() {
        return rawRows;
    }

    /** Samples in a row of the sensor data. */
    public int getScale() {
        return rawRowLength;
    }

    /** Whether the sensor's rows are stored one per image diagonal. */
    public boolean isItalic() {
        return layout == 1;
    }

    /** Width of the image the rotated sensor fills. */
    public int getCombinedSize() {
        // Example: for the 4000 by 1500 result above, (4000 >> 1) + (1500 >> 0) = 3500. With
        // layout 0 and 2000 by 3000 the result is 2000 + (3000 >> 1) = 3500.
        return (width >> layout) + (height >> (1 - layout));
    }

    public int getSpan() {
        return getCombinedSize() - 1;
    }

    /** White balance weights, in the order green, red, green, blue. */
    public short[] getCoefficients() {
        return coefficients;
    }
}

package unnamed;

import java.io.IOException;

/**
 * The table of a RAF file's header: entries of tag, size and data; it gives
 * the image size and the white balance weights. Also hosts two hidden-string
 * decoder stand-ins, which hand their argument back and decode nothing.
 */
public class FontTableInfo {
    private static final int IMAGE_SIZE = 0x121, WHITE_BALANCE = 0x2ff0;

    private int width;
    private int height;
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
        while (entries-- > 0 && in.getStreamPosition() < offset + length) {
            int tag = in.readUnsignedShort();
            int size = in.readUnsignedShort();
            long next = in.getStreamPosition() + size;
            if (tag == IMAGE_SIZE) {
                height = in.readUnsignedShort();
                width = in.readUnsignedShort();
            } else if (tag == WHITE_BALANCE) {
                coefficients = new short[4];
                in.readFully(coefficients, 0, 4);
            }
            in.seek(next);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** White balance weights, in the order green, red, green, blue. */
    public short[] getCoefficients() {
        return coefficients;
    }
}

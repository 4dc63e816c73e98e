/*
 * Keeps the image bytes alongside the start and end positions held by LabelBase. describe ignores
 * its html flag and returns the class name, start and end.
 */
package unnamed;

/**
 * A strip or tile of TIFF image data: its position, length and bytes.
 */
public class ByteArrayValue extends LabelBase {
    public final byte[] data;

    public ByteArrayValue(int offset, int length, byte[] data) {
        super(offset, length);
        this.data = data;
    }

    public String describe(boolean html) {
        return getClass().getName() + '@' + startPos + '+' + endPos;
    }
}

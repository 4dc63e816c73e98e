/*
 * Holds a JPEG image's bytes together with the range it came from. describe ignores its flag and
 * reports the class name with the range's start and end positions.
 */
package unnamed;

/**
 * The JPEG image that a TIFF directory points at: its position, length and bytes.
 */
public class StripData extends LabelBase {
    public final byte[] data;

    public StripData(int offset, int length, byte[] data) {
        super(offset, length);
        this.data = data;
    }

    public String describe(boolean html) {
        return getClass().getName() + '@' + startPos + '+' + endPos;
    }
}

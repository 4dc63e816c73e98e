/*
 * Keeps a short together with its fixed offset and copies it to or from two bytes of a caller's
 * array, low byte first.
 */
package unnamed;

/**
 * A little-endian short bound to a fixed offset in an array.
 */
public class ShortField {
    private final int offset;
    private short value;

    public ShortField(int offset) {
        if (offset < 0) {
            throw new ArrayIndexOutOfBoundsException(offset);
        }
        this.offset = offset;
    }

    public ShortField(int offset, byte[] data) {
        this(offset);
        // Masking each byte with 0xFF stops its sign from spreading: bytes 0x34, 0x12 give 0x1234.
        value = (short) ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
    }

    public ShortField(int offset, short value, byte[] data) {
        this(offset);
        setValueAndBytes(value, data);
    }

    public short getValue() {
        return value;
    }

    public void setValueAndBytes(short value, byte[] data) {
        this.value = value;
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
    }
}

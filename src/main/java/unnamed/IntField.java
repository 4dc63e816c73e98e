/*
 * Keeps an int in step with four little-endian bytes at a fixed offset. The byte array is passed
 * in on each call rather than kept. The value is cached, so later changes to the array are not
 * seen by getValue.
 */
package unnamed;

/**
 * A little-endian int bound to a fixed offset in an array.
 */
public class IntField {
    private final int offset;
    private int value;

    public IntField(int offset) {
        // Only negative offsets are checked; an offset too near the end fails when the array is
        // accessed.
        if (offset < 0) {
            throw new ArrayIndexOutOfBoundsException(offset);
        }
        this.offset = offset;
    }

    public IntField(int offset, byte[] data) {
        this(offset);
        // Example: bytes 04 03 02 01 at the offset read as 0x01020304; the & 0xFF masks stop sign
        // extension of bytes with the high bit set.
        value = (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8
                | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
    }

    public IntField(int offset, int value, byte[] data) {
        this(offset);
        setValue(value, data);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value, byte[] data) {
        this.value = value;
        // Each cast keeps the low eight bits of the shifted value, so 0x01020304 is stored as 04
        // 03 02 01.
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
        data[offset + 2] = (byte) (value >>> 16);
        data[offset + 3] = (byte) (value >>> 24);
    }
}

/*
 * Writes little-endian values into a shared byte array from a fixed start offset, tracking a
 * position counted from that offset. Single bytes are checked against an end bound, and wider
 * values are built from them low byte first. createRegion carves the next block out as a child
 * writer over the same array and moves this writer past it. That way a block can be filled after
 * the bytes that follow it have been written.
 */
package unnamed;

public class ByteArrayWriter implements Writer2, RegionSink {
    private final byte[] buffer;
    private final int offset;
    private int position;
    private final int end;

    public ByteArrayWriter(byte[] buffer, int offset) {
        this(buffer, offset, buffer.length - offset);
    }

    private ByteArrayWriter(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.end = offset + length;
    }

    /** Bytes written so far, counted from the start offset. */
    public int getPosition() {
        return position;
    }

    @Override
    public void write(ByteSerializable record) {
        // The record writes itself at the absolute index offset + position and returns its byte
        // count, which advances the position.
        position += record.writeBytes(offset + position, buffer);
    }

    public void writeByte(int value) {
        // The bound is absolute, so a region writer stops at the end of its own block rather than
        // the end of the array.
        if (offset + position >= end) {
            throw new ArrayIndexOutOfBoundsException(offset + position);
        }
        buffer[offset + position++] = (byte) value;
    }

    // little-endian, as the records are written
    public void writeShort(int value) {
        writeByte(value);
        writeByte(value >>> 8);
    }

    public void writeInt(int value) {
        writeShort(value);
        writeShort(value >>> 16);
    }

    public void writeLong(long value) {
        writeInt((int) value);
        writeInt((int) (value >>> 32));
    }

    public void writeDouble(double value) {
        writeLong(Double.doubleToLongBits(value));
    }

    public void write(byte[] data) {
        write(data, 0, data.length);
    }

    public void write(byte[] data, int start, int length) {
        for (int i = 0; i < length; i++) {
            writeByte(data[start + i]);
        }
    }

    /** A writer over the next size bytes, which this one skips. */
    public DataWriter createRegion(int size) {
        // Example: with offset 10, position 4 and size 6, the region writes indices 14 to 19 and
        // this writer resumes at 20.
        ByteArrayWriter region = new ByteArrayWriter(buffer, offset + position, size);
        position += size;
        return region;
    }
}

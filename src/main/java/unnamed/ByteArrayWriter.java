package unnamed;

public class ByteArrayWriter implements Writer2 {
    private final byte[] buffer;
    private final int offset;
    private int position;

    public ByteArrayWriter(byte[] buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    /** Bytes written so far, counted from the start offset. */
    public int getPosition() {
        return position;
    }

    @Override
    public void write(ByteSerializable record) {
        position += record.writeBytes(offset + position, buffer);
    }
}

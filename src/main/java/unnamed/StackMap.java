/*
 * Keeps nine anchor fields as shorts after an eight-byte record header. parse fills only as many
 * fields as the record length covers, while write always emits all nine.
 */
package unnamed;

/**
 * Where a drawing shape stands in a sheet: the anchor type, then the first and last column and row, each with its
 * offset.
 */
public class StackMap extends BaseRecord {
    private final short[] fields = new short[9];

    public StackMap() {
        setRecordId((short) 0xF010);
    }

    /** Sets the anchor type, then column, column offset, row, row offset of the two corners. */
    public void setFields(int flag, int col1, int dx1, int row1, int dy1, int col2, int dx2, int row2, int dy2) {
        int[] values = {flag, col1, dx1, row1, dy1, col2, dx2, row2, dy2};
        for (int i = 0; i < fields.length; i++) {
            // Each value is cut to 16 bits, so 70000 is stored as 4464.
            fields[i] = (short) values[i];
        }
    }

    @Override
    public int parse(byte[] data, int offset, ByteParser parser) {
        int length = readHeader(data, offset);
        // A length of 8 fills only fields 0 to 3; the rest keep their earlier values.
        for (int i = 0; i < fields.length && 2 * i + 2 <= length; i++) {
            fields[i] = ByteConverter.readShortAt(data, offset + 8 + 2 * i);
        }
        // Returns the bytes consumed including the header, even when the length is more than the
        // 18 bytes read.
        return length + 8;
    }

    @Override
    public int write(int offset, byte[] data, BlockVisitor visitor) {
        visitor.handle(offset, getRecordId(), this);
        ByteConverter.writeShort(data, offset, getOptions());
        ByteConverter.writeShort(data, offset + 2, getRecordId());
        ByteConverter.writeIntAt(data, offset + 4, 2 * fields.length);
        for (int i = 0; i < fields.length; i++) {
            ByteConverter.writeShort(data, offset + 8 + 2 * i, fields[i]);
        }
        visitor.handle(offset + getSerializedLength(), getRecordId(), getSerializedLength(), this);
        return getSerializedLength();
    }

    @Override
    public int getSerializedLength() {
        // The 8 header bytes plus an 18-byte body give 26.
        return 8 + 2 * fields.length;
    }

    @Override
    public String getName() {
        return decode("");
    }
}

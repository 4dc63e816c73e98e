/*
 * A fixed six-byte record of a row range and a column range, read and written in the same field
 * order.
 */
package unnamed;

/**
 * A range of rows (two bytes each) and columns (one byte each).
 */
public class RowEntry {
    /**
     * 2 + 2 + 1 + 1 bytes, matching the field widths in write.
     */
    public static final int SIZE = 6;

    private final int firstRow;
    private final int lastRow;
    private final int firstColumn;
    private final int lastColumn;

    public RowEntry(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
    }

    public RowEntry(DataInput in) {
        this(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedByte(), in.readUnsignedByte());
    }

    public static int sizeOf(int count) {
        // Three entries take 18 bytes.
        return count * SIZE;
    }

    public void write(DataWriter out) {
        // Field order and widths mirror the reading constructor, so a written entry reads back to
        // the same four values.
        out.writeShort(firstRow);
        out.writeShort(lastRow);
        out.writeByte(firstColumn);
        out.writeByte(lastColumn);
    }
}

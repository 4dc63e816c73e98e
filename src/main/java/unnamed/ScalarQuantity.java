/*
 * A number-cell record read as row, column, format index and an eight-byte double, 14 bytes in
 * all, and written back in the same order. The value is fixed once read, while the row, column and
 * format index can be changed through their setters before write.
 */
package unnamed;

/**
 * A cell holding a number: its row, column, cell format index and value.
 */
public final class ScalarQuantity extends BaseRecord2 implements Interval {
    public static final short TYPE_CODE = 0x0203;
    private int row;
    private short column;
    private short formatIndex;
    private final double value;

    public ScalarQuantity(DataInput in) {
        // The row is read unsigned; the column and format index are read signed.
        row = in.readUShort();
        column = in.readShort();
        formatIndex = in.readShort();
        value = in.readDouble();
    }

    public double getValue() {
        return value;
    }

    /**
     * getLength returns the row, and setAltIntValue is the matching setter.
     */
    public int getLength() {
        return row;
    }

    public void setAltIntValue(int row) {
        this.row = row;
    }

    public short getAltShortValue() {
        return column;
    }

    public void setAltShortValue(short column) {
        this.column = column;
    }

    public short getShortValue() {
        return formatIndex;
    }

    public void setShortValue(short formatIndex) {
        this.formatIndex = formatIndex;
    }

    public short getType() {
        return TYPE_CODE;
    }

    public int getSize() {
        // 2 + 2 + 2 + 8 bytes of payload, matching write.
        return 14;
    }

    public void write(DataWriter out) {
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(formatIndex);
        out.writeDouble(value);
    }
}

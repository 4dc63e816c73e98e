/*
 * Reads and writes a sheet's used range as two 4-byte rows, two 2-byte columns and a reserved
 * short.
 */
package unnamed;

/**
 * The used range of a sheet: first and last row (last + 1) and first and last column (last + 1).
 */
public final class AnchorNode extends BaseRecord2 {
    public static final short TYPE_CODE = 0x0200;

    private int firstRow;
    private int lastRow;
    private int firstColumn;
    private int lastColumn;

    public AnchorNode(DataInput in) {
        firstRow = in.readInt();
        lastRow = in.readInt();
        firstColumn = in.readShort();
        lastColumn = in.readShort();
        // The trailing reserved short is read and discarded; write puts zero in its place.
        in.readShort();
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    @Override
    public void write(DataWriter out) {
        out.writeInt(firstRow);
        out.writeInt(lastRow);
        out.writeShort(firstColumn);
        out.writeShort(lastColumn);
        out.writeShort(0);
    }

    @Override
    public int getSize() {
        // The size is fixed: 4 + 4 row bytes, 2 + 2 column bytes and 2 reserved bytes.
        return 14;
    }
}

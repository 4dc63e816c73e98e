/*
 * Holds a cell reference as the two 16-bit values of its token: the row, and the column with its
 * relative flags packed above the low 14 bits. readBody and writeBody move them in that order.
 */
package unnamed;

/**
 * A formula token that refers to one cell: its row, then its column with the relative-row
 * (bit 15) and relative-column (bit 14) flags.
 */
public abstract class ReferenceBase extends CloneableBase {
    private static final BitMask ROW_RELATIVE = IntKeyCache.get(32768);
    private static final BitMask COLUMN_RELATIVE = IntKeyCache.get(16384);
    private static final BitMask COLUMN = IntKeyCache.get(16383);
    private int row;
    private int column;

    protected ReferenceBase() {
    }

    protected ReferenceBase(ColorPoint point) {
        row = point.getRow();
        column = point.getColumn();
        // Flags are set when a part is relative, the inverse of the absolute tests: column 3 with
        // both parts relative becomes 3 + 16384 + 32768 = 49155.
        column = COLUMN_RELATIVE.setBoolean(column, !point.isColumnAbsolute());
        column = ROW_RELATIVE.setBoolean(column, !point.isRowAbsolute());
    }

    public final void readBody(DataSource in) {
        row = in.readUShort();
        column = in.readUShort();
    }

    public final void writeBody(DataWriter out) {
        out.writeShort(row);
        out.writeShort(column);
    }

    // the reference as text, with '$' before the absolute parts
    public final String toReferenceText() {
        return new ColorPoint(row, COLUMN.getValue(column), !ROW_RELATIVE.isSet(column), !COLUMN_RELATIVE.isSet(column)).formatAsString();
    }

    @Override
    public byte getDefaultSize() {
        return 0;
    }
}

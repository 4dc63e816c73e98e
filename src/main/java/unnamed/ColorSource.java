/*
 * Reads five unsigned 16-bit fields after the part that FilterData takes from the same input. It
 * writes them back as ten extra bytes, in the same order, under type code 0x0236.
 */
package unnamed;

/**
 * A data table: a range of cells whose formula is evaluated with input cells set to the row and column values.
 */
public final class ColorSource extends BoxRecord {
    public static final short TYPE_CODE = 0x0236;

    private final int flags;
    private final int rowInputRow;
    private final int columnInputRow;
    private final int rowInputColumn;
    private final int columnInputColumn;

    /**
     * FilterData must be built first so that the five fields are read from where it stops; this
     * read order must match writeExtra.
     */
    public ColorSource(DataInput in) {
        super(new FilterData(in));
        flags = in.readUShort();
        rowInputRow = in.readUShort();
        columnInputRow = in.readUShort();
        rowInputColumn = in.readUShort();
        columnInputColumn = in.readUShort();
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    @Override
    protected int getExtraSize() {
        // Five fields of two bytes each; this must change together with writeExtra.
        return 10;
    }

    @Override
    protected void writeExtra(DataWriter out) {
        out.writeShort(flags);
        out.writeShort(rowInputRow);
        out.writeShort(columnInputRow);
        out.writeShort(rowInputColumn);
        out.writeShort(columnInputColumn);
    }
}

/*
 * Holds an array constant's layout and values, while its token writes only a tag and the three
 * reserved fields. writeTo emits the tag byte, a short, an int and a byte, eight bytes in all,
 * which is what getSize reports.
 */
package unnamed;

/**
 * An array constant of a formula: its rows and columns of values (numbers, strings,
 * booleans, error codes, or null for empty).
 */
public final class RasterBlock extends Operand {
    // array operand class
    private static final byte ARRAY_CLASS = 0x40;

    private final int reserved0;
    private final int reserved1;
    private final int reserved2;
    private final int columns;
    private final int rows;
    private final Object[] values;

    public RasterBlock(int reserved0, int reserved1, int reserved2, int columns, int rows, Object[] values) {
        this.reserved0 = reserved0;
        this.reserved1 = reserved1;
        this.reserved2 = reserved2;
        this.columns = columns;
        this.rows = rows;
        this.values = values;
    }

    @Override
    public byte getDefaultSize() {
        // The operand class is what writeTo adds to the base tag.
        return ARRAY_CLASS;
    }

    @Override
    public int getSize() {
        // 1 + 2 + 4 + 1 bytes, as writeTo writes them.
        return 8;
    }

    // tag, then the seven bytes the token was read with; the values follow the formula
    @Override
    public void writeTo(DataWriter out) {
        // Example: 0x20 + 0x40 gives the tag 0x60.
        out.writeByte(0x20 + getDefaultSize());
        out.writeShort(reserved0);
        out.writeInt(reserved1);
        out.writeByte(reserved2);
    }
}

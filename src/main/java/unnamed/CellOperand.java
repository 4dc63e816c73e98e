/*
 * Writes a five-byte cell reference: the tag, the row, then the column carrying the relative-row
 * and relative-column flags. render formats the referenced ColorPoint.
 */
package unnamed;

/**
 * A reference to one cell.
 */
public final class CellOperand extends Operand {
    private final ColorPoint cell;

    public CellOperand(ColorPoint cell) {
        this.cell = cell;
    }

    @Override
    public byte getDefaultSize() {
        return 0;
    }

    @Override
    public int getSize() {
        // One tag byte plus two two-byte fields.
        return 5;
    }

    // tag, row, then the column with bit 15 for a relative row and bit 14 for a relative column
    @Override
    public void writeTo(DataWriter out) {
        out.writeByte(0x24 + getDefaultSize());
        out.writeShort(cell.getRow());
        // Example: column 3 with a relative row and an absolute column is written as 0x8003.
        out.writeShort(cell.getColumn() | (cell.isRowAbsolute() ? 0 : 0x8000) | (cell.isColumnAbsolute() ? 0 : 0x4000));
    }

    @Override
    public String render() {
        return cell.formatAsString();
    }
}

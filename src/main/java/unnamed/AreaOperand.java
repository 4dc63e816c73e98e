/*
 * An area reference in a formula, holding the first and last row and column plus a relative flag
 * for each. writeTo emits 9 bytes. moveRelative builds a new operand in which only the relative
 * parts are shifted, and the absolute parts and the flags are kept. The getters and toString
 * expose the stored bounds.
 */
package unnamed;

/**
 * An operand naming a rectangular area of rows and columns.
 */
public class AreaOperand extends Operand {
    private final int firstRow;
    private final int lastRow;
    private final int firstColumn;
    private final int lastColumn;
    private final boolean firstRowRelative;
    private final boolean lastRowRelative;
    private final boolean firstColumnRelative;
    private final boolean lastColumnRelative;

    public AreaOperand(int firstRow, int lastRow, int firstColumn, int lastColumn, boolean firstRowRelative,
            boolean lastRowRelative, boolean firstColumnRelative, boolean lastColumnRelative) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
        this.firstRowRelative = firstRowRelative;
        this.lastRowRelative = lastRowRelative;
        this.firstColumnRelative = firstColumnRelative;
        this.lastColumnRelative = lastColumnRelative;
    }

    @Override
    public byte getDefaultSize() {
        // writeTo adds this to the base tag 0x25, so returning 0 leaves the tag at 0x25.
        return 0;
    }

    @Override
    public int getSize() {
        // One tag byte plus four 2-byte fields: 1 + 8 = 9.
        return 9;
    }

    // the tag, the rows, then each column with bit 15 for a relative row and bit 14 for a relative column
    @Override
    public void writeTo(DataWriter out) {
        out.writeByte(0x25 + getDefaultSize());
        out.writeShort(firstRow);
        out.writeShort(lastRow);
        // Columns must stay below 0x4000, or they overlap the flag bits ORed in here.
        out.writeShort(firstColumn | (firstRowRelative ? 0x8000 : 0) | (firstColumnRelative ? 0x4000 : 0));
        out.writeShort(lastColumn | (lastRowRelative ? 0x8000 : 0) | (lastColumnRelative ? 0x4000 : 0));
    }

    /** The area as a cell at (row, column) sees it: the relative rows and columns moved by that much. */
    public AreaOperand moveRelative(int row, int column) {
        // Rows wrap at 16 bits and columns at 8 bits: a relative first row of 65535 moved by 1
        // becomes 0, and a relative column of 250 moved by 10 becomes 4.
        return new AreaOperand(firstRowRelative ? (firstRow + row) & 0xFFFF : firstRow,
                lastRowRelative ? (lastRow + row) & 0xFFFF : lastRow,
                firstColumnRelative ? (firstColumn + column) & 0xFF : firstColumn,
                lastColumnRelative ? (lastColumn + column) & 0xFF : lastColumn,
                firstRowRelative, lastRowRelative, firstColumnRelative, lastColumnRelative);
    }

    public int getFirstRow() {
        return firstRow;
    }

    public int getLastRow() {
        return lastRow;
    }

    public int getFirstColumn() {
        return firstColumn;
    }

    public int getLastColumn() {
        return lastColumn;
    }

    @Override
    public String toString() {
        // Columns are cast to short for ColorPoint, and the two corners are joined with a colon.
        return new ColorPoint(firstRow, (short) firstColumn).format() + ":"
                + new ColorPoint(lastRow, (short) lastColumn).format();
    }
}

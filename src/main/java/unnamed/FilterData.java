/*
 * An immutable cell range with inclusive bounds. It is read from a DataInput as two unsigned
 * 16-bit row numbers followed by two unsigned bytes for the columns, and written to a DataWriter
 * in the same order and widths.
 */
package unnamed;

/**
 * A range of cells whose columns fit in one byte each.
 */
public final class FilterData {
    private final int firstRow;
    private final int lastRow;
    private final int firstColumn;
    private final int lastColumn;

    public FilterData(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
    }

    public FilterData(DataInput in) {
        // The stream order is first row, last row, first column, last column, the same order write
        // uses.
        this(in.readUShort(), in.readUShort(), in.readUByte(), in.readUByte());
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

    public boolean isInRange(int row, int column) {
        // Example: a range of rows 2 to 4 and column 0 contains (4, 0) but not (5, 0) or (3, 1).
        return firstRow <= row && row <= lastRow && firstColumn <= column && column <= lastColumn;
    }

    public void write(DataWriter out) {
        out.writeShort(firstRow);
        out.writeShort(lastRow);
        out.writeByte(firstColumn);
        out.writeByte(lastColumn);
    }
}

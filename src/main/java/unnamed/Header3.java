/*
 * Holds four mutable bounds, each inclusive, since formatAsString prints one reference when first
 * and last coincide. The stream form is four shorts, first row, last row, first column, last
 * column, 8 bytes as SIZE says. The reading constructor and write use the same order. toString
 * gives a plain row:column form, while formatAsString builds cell references through ColorPoint.
 */
package unnamed;

/**
 * A rectangular range of rows and columns.
 */
public class Header3 {
    public static final int SIZE = 8;

    private int firstRow;
    private int lastRow;
    private int firstColumn;
    private int lastColumn;

    public Header3(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
    }

    public Header3(DataInput in) {
        // Java evaluates arguments left to right, so the four reads fill the fields in the order
        // write emits them.
        this(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort());
    }

    public int getFirstRow() {
        return firstRow;
    }

    public void setFirstRow(int firstRow) {
        this.firstRow = firstRow;
    }

    public int getLastRow() {
        return lastRow;
    }

    public void setLastRow(int lastRow) {
        this.lastRow = lastRow;
    }

    public int getFirstColumn() {
        return firstColumn;
    }

    public void setFirstColumn(int firstColumn) {
        this.firstColumn = firstColumn;
    }

    public int getLastColumn() {
        return lastColumn;
    }

    public void setLastColumn(int lastColumn) {
        this.lastColumn = lastColumn;
    }

    /**
     * All fields are ints, so the copy shares nothing with this range.
     */
    public Header3 copy() {
        return new Header3(firstRow, lastRow, firstColumn, lastColumn);
    }

    public void write(DataWriter out) {
        out.writeShort(firstRow);
        out.writeShort(lastRow);
        out.writeShort(firstColumn);
        out.writeShort(lastColumn);
    }

    @Override
    public String toString() {
        // Rows 2 to 4 and columns 0 to 1 give "2:0-4:1", row and column paired per corner.
        return firstRow + ":" + firstColumn + "-" + lastRow + ":" + lastColumn;
    }

    // the range as cell references, "A1:B3"; a single cell as one reference
    public String formatAsString() {
        String first = new ColorPoint(firstRow, (short) firstColumn).format();
        // Only an exact one-cell range gives a single reference. Rows 0 to 0 with columns 0 to 1
        // give two references joined by ':'.
        if (firstRow == lastRow && firstColumn == lastColumn) {
            return first;
        }
        return first + ':' + new ColorPoint(lastRow, (short) lastColumn).format();
    }
}

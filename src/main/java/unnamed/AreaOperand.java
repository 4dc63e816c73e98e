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
        return 0;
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
        return new ColorPoint(firstRow, (short) firstColumn).format() + ":"
                + new ColorPoint(lastRow, (short) lastColumn).format();
    }
}

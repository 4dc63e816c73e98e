/*
 * Public fields plus accessors hold the two corner cells and their offsets. isCompressed and
 * isLong compare start against end, first by cell and then by the offset within the cell, to tell
 * whether the anchor runs backwards. mode is stored as given, without checks.
 */
package unnamed;

/**
 * An anchor between two cells: the first and last column and row, each with an offset inside its cell (a column
 * in 1024ths, a row in 256ths), and how the shape moves and sizes with the cells.
 */
public class LayoutState extends LayerContext implements AnimationState {
    /**
     * The fields are public and the setters check no ranges, so callers can set a start after the
     * end; the flip tests then report it.
     */
    public short startColumn;
    public int startColumnOffset;
    public int startRow;
    public int startRowOffset;
    public short endColumn;
    public int endColumnOffset;
    public int endRow;
    public int endRowOffset;
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public short getStartColumn() {
        return startColumn;
    }

    public int getStartRow() {
        return startRow;
    }

    public short getEndColumn() {
        return endColumn;
    }

    public void setEndColumn(short endColumn) {
        this.endColumn = endColumn;
    }

    public int getEndColumnOffset() {
        return endColumnOffset;
    }

    public void setEndColumnOffset(int endColumnOffset) {
        this.endColumnOffset = endColumnOffset;
    }

    public void setStartColumnOffset(int startColumnOffset) {
        this.startColumnOffset = startColumnOffset;
    }

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public int getEndRowOffset() {
        return endRowOffset;
    }

    public void setEndRowOffset(int endRowOffset) {
        this.endRowOffset = endRowOffset;
    }

    public void setStartRowOffset(int startRowOffset) {
        this.startRowOffset = startRowOffset;
    }

    /** Whether the shape is flipped horizontally: its first column lies right of its last. */
    @Override
    public boolean isCompressed() {
        // With start column 3 at offset 100 and end column 3 at offset 50, the columns are equal
        // and the start offset is larger, so the result is true; equal positions give false.
        return startColumn > endColumn || startColumn == endColumn && startColumnOffset > endColumnOffset;
    }

    /** Whether the shape is flipped vertically: its first row lies below its last. */
    @Override
    public boolean isLong() {
        // The row version of the same test: start row 5 above end row 7 gives false, and equal
        // rows fall back to comparing offsets.
        return startRow > endRow || startRow == endRow && startRowOffset > endRowOffset;
    }
}

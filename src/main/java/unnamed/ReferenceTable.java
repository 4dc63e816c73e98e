package unnamed;

/**
 * A sheet of a workbook.
 */
public interface ReferenceTable {
    /** The cell, null where there is none. */
    Backing getCell(int row, int column);
}

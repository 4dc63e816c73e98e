/*
 * Sheet-row contract: callers reach a single cell by its column index, or walk all cells with
 * getInstructions.
 */
package unnamed;

/**
 * A row of a sheet.
 */
public interface MemberEntry {
    /** The cell in the column, null where there is none. */
    Backing getCell(int column);

    Backing createCell(int column);

    /** The cells of the row, with their value records. */
    java.util.Iterator<SheetCell> getInstructions();
}

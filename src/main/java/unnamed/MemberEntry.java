package unnamed;

/**
 * A row of a sheet.
 */
public interface MemberEntry {
    /** The cell in the column, null where there is none. */
    Backing getCell(int column);

    Backing createCell(int column);
}

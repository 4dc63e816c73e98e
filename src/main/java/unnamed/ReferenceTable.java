/*
 * Keeps lookup and creation of rows apart: getRow finds, createRow makes.
 */
package unnamed;

/**
 * A sheet of a workbook.
 */
public interface ReferenceTable {
    /** The row, null where there is none. */
    MemberEntry getRow(int row);

    MemberEntry createRow(int row);

    /** The rows that exist, in order. */
    java.util.Iterator<MemberEntry> iterator();
}

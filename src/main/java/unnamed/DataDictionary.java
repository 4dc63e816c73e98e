/*
 * Lookups run both ways between sheet positions, sheet names and ReferenceTable objects, alongside
 * the SourceStore that backs the workbook.
 */
package unnamed;

/**
 * A workbook as the formula code sees it: its sheets and the records behind them.
 */
public interface DataDictionary {
    SourceStore getSourceStore();

    /** Number of sheets. */
    int size();

    /** Index of the sheet, -1 if the workbook doesn't hold it. */
    int indexOf(ReferenceTable sheet);

    /** Index of the sheet of that name, -1 if there is none. */
    int indexOfCodeset(String name);

    String getCodesetName(int index);

    ReferenceTable getReferenceTable(int index);
}

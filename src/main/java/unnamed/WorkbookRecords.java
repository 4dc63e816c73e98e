/*
 * Keeps its own copies of the font list and the cell format list it is given, with indexed reads
 * and removal by identity for each. Font indices above 4 are read one position lower, because the
 * list holds no entry for index 4.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of a workbook that its cells and styles name by index: its fonts (the file
 * format has no font at index 4) and its cell formats.
 */
public final class WorkbookRecords {
    private final List<StatusRecord> fonts;
    private final List<IndexedEntry> formats;

    public WorkbookRecords(List<StatusRecord> fonts, List<IndexedEntry> formats) {
        // Copied, so later changes to the caller's lists do not reach these and removals here do
        // not reach the caller's.
        this.fonts = new ArrayList<StatusRecord>(fonts);
        this.formats = new ArrayList<IndexedEntry>(formats);
    }

    /** Number of cell formats. */
    public int size() {
        return formats.size();
    }

    public IndexedEntry entryAt(int index) {
        return formats.get(index);
    }

    public void removeEntry(IndexedEntry format) {
        removeSame(formats, format);
    }

    /** The highest font index. */
    public int maxIndex() {
        // Equals the list size because index 4 is skipped: with 6 fonts the indices are 0–3, 5 and
        // 6, so the highest is 6.
        return fonts.size();
    }

    public StatusRecord recordAt(int index) {
        // For example, index 5 reads list position 4 and index 3 reads position 3; index 4 is not
        // adjusted and also reads position 4.
        return fonts.get(index > 4 ? index - 1 : index);
    }

    public void removeRecord(StatusRecord font) {
        removeSame(fonts, font);
    }

    // the record itself, not one equal to it
    private static void removeSame(List<?> records, Object record) {
        for (int i = 0; i < records.size(); i++) {
            // Only the first occurrence is removed, and a record that is not in the list leaves it
            // unchanged. Removing a font moves every later font down one index.
            if (records.get(i) == record) {
                records.remove(i);
                return;
            }
        }
    }
}

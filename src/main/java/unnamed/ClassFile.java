/*
 * Holds a workbook's WorkbookRecords and its list of sheet tables, and answers lookups on both by
 * index. The constructor copies the table list, so later changes to the caller's list do not reach
 * this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A workbook: its font and cell format records, and its sheets.
 */
public class ClassFile implements RecordContext {
    private final WorkbookRecords records;
    private final List<ReferenceTable> tables;

    public ClassFile(WorkbookRecords records, List<ReferenceTable> tables) {
        this.records = records;
        this.tables = new ArrayList<ReferenceTable>(tables);
    }

    public WorkbookRecords getConstantPool() {
        return records;
    }

    /** Number of sheets. */
    public int getTableCount() {
        return tables.size();
    }

    public ReferenceTable getTable(int index) {
        return tables.get(index);
    }

    /** The cell style of the cell format at that index. */
    public Constant getConstant(short index) {
        // Only the index is checked against the record count, and a new Constant is made on every
        // call. E.g. with 5 records, index 3 gives new Constant(3), while 5 or -1 throws
        // IndexOutOfBoundsException.
        if (index < 0 || index >= records.size()) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return new Constant(index);
    }

    /** Called after fonts were removed; the workbook keeps no objects made from them, so nothing is forgotten. */
    public void reindex() {
    }
}

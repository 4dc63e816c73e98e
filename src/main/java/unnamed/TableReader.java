/*
 * Appends count SharedString entries to the mapper given at construction, each parsed from the
 * input in turn. All additions go through insert, which is public and static and adds to whatever
 * mapper it receives.
 */
package unnamed;

/**
 * Reads the strings of the shared string table into its list.
 */
public class TableReader {
    private final EntryMapper<SharedString> strings;

    public TableReader(EntryMapper<SharedString> strings) {
        this.strings = strings;
    }

    /** Reads count strings; where the data ends first, the rest are empty. */
    public void readFields(int count, DataInput in) {
        for (int i = 0; i < count; i++) {
            // The input counts as exhausted when this record has no bytes left and no further
            // record follows. The blank entries keep the list at exactly count strings.
            SharedString s = in.available() == 0 && !in.hasNextRecord() ? new SharedString("") : new SharedString(in);
            insert(strings, s);
        }
    }

    public static void insert(EntryMapper<SharedString> strings, SharedString s) {
        strings.add(s);
    }
}

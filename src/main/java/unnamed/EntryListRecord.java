/*
 * Parses and writes a list of (value, start, end) entries, three 16-bit fields each, behind a
 * 16-bit count; values are zero-based in memory. Because addEntry keeps values unique, the list
 * never holds two entries of one value, and getSize matches what write emits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A record listing entries of a value and a range from start to end: a count, then six bytes an entry.
 */
public abstract class EntryListRecord extends BaseRecord2 {

    public static final class ListEntry {
        public final int value;
        public final int start;
        public final int end;

        public ListEntry(int value, int start, int end) {
            this.value = value;
            this.start = start;
            this.end = end;
        }
    }

    private final List<ListEntry> entries = new ArrayList<>();

    public EntryListRecord() {
    }

    public EntryListRecord(DataInput in) {
        // Read as a signed short, so a negative count leaves the list empty.
        int count = in.readShort();
        for (int i = 0; i < count; i++) {
            // the value is stored one-based
            int value = in.readUShort() - 1;
            int start = in.readUShort();
            // Going through addEntry means that a value repeated in the data keeps only its last
            // entry, at the first one's position.
            addEntry(value, start, in.readUShort());
        }
    }

    public Iterator<ListEntry> entries() {
        return entries.iterator();
    }

    /** Adds an entry, replacing one of the same value. */
    public void addEntry(int value, int start, int end) {
        ListEntry entry = new ListEntry(value, start, end);
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).value == value) {
                entries.set(i, entry);
                return;
            }
        }
        entries.add(entry);
    }

    @Override
    public int getSize() {
        // Example: three entries take 2 + 3 × 6 = 20 bytes.
        return 2 + entries.size() * 6;
    }

    @Override
    public void write(DataWriter out) {
        out.writeShort(entries.size());
        for (ListEntry e : entries) {
            // Stored back one-based, undoing the subtraction made when reading.
            out.writeShort(e.value + 1);
            out.writeShort(e.start);
            out.writeShort(e.end);
        }
    }
}

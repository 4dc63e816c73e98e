/*
 * Ranges are read from a DataInput as an unsigned 16-bit count followed by that many Header3
 * records, and written back in the same layout; getSize and sizeOf give the byte length of that
 * layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A counted list of ranges.
 */
public class EntryList {
    private final List<Header3> entries = new ArrayList<>();

    public EntryList() {
    }

    public EntryList(DataInput in) {
        // Read unsigned, so counts up to 65535 come in.
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            entries.add(new Header3(in));
        }
    }

    public void add(Header3 entry) {
        entries.add(entry);
    }

    public int size() {
        return entries.size();
    }

    public Header3 get(int index) {
        return entries.get(index);
    }

    public Header3[] toArray() {
        return entries.toArray(new Header3[0]);
    }

    /**
     * The new list is separate from this one but shares the same Header3 objects.
     */
    public EntryList copy() {
        EntryList copy = new EntryList();
        copy.entries.addAll(entries);
        return copy;
    }

    public int getSize() {
        return sizeOf(entries.size());
    }

    // the bytes that a list of that many ranges takes
    public static int sizeOf(int count) {
        // Two bytes of count plus Header3.SIZE for each range: three ranges take 2 + 3 × SIZE.
        return 2 + count * Header3.SIZE;
    }

    public void write(DataWriter out) {
        // The count goes out as a 16-bit value, matching what the reading constructor expects.
        out.writeShort(entries.size());
        for (Header3 entry : entries) {
            entry.write(out);
        }
    }
}

/*
 * Record of a short tag and an int value, six bytes each; readEntries reads as many as fit in the
 * current record after two leading bytes.
 */
package unnamed;

final public class PackedEntry {
    final public short tag;
    final public int value;

    public static final int SIZE = 6;

    public static PackedEntry[] readEntries(DataInput in) {
        // Leftover bytes are not read: a record length of 22 gives (22-2)/6 = 3 entries with two
        // bytes to spare.
        int size = ((in.getRecordLength() - 2) / PackedEntry.SIZE);
        PackedEntry[] pes = new PackedEntry[size];
        for (int i = 0; i < pes.length; i++) {
            pes[i] = new PackedEntry(in);
        }
        return pes;
    }

    private PackedEntry(DataInput in) {
        this.tag = in.readShort();
        this.value = in.readInt();
    }
}

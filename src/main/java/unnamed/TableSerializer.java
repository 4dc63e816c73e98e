/*
 * Writes the total and unique string counts, then every string in list order. At the first string
 * of each bucket it records the writer's running size, for at most PageTable.MAX_BUCKETS buckets.
 * getLengths and getOffsets return the arrays themselves, which hold zeros until writeTo has run.
 */
package unnamed;

/**
 * Writes the shared string table and notes where each bucket of strings starts,
 * for the index record.
 */
public class TableSerializer {
    private final EntryMapper<SharedString> strings;
    private final int total;
    private final int unique;
    private final int[] absolute;
    private final int[] relative;

    public TableSerializer(EntryMapper<SharedString> strings, int total, int unique) {
        this.strings = strings;
        this.total = total;
        this.unique = unique;
        // One slot per bucket, sized from the string count when the serializer is made. Strings
        // added after construction are not counted.
        int buckets = PageTable.bucketsFor(strings.size());
        this.absolute = new int[buckets];
        this.relative = new int[buckets];
    }

    public void writeTo(ClassWriter out) {
        out.writeInt(total);
        out.writeInt(unique);
        for (int k = 0; k < strings.size(); k++) {
            int bucket = k / PageTable.BUCKET_SIZE;
            // For example, with a bucket size of 8, strings 0, 8 and 16 open buckets 0, 1 and 2.
            // Buckets beyond MAX_BUCKETS are written but not recorded.
            if (k % PageTable.BUCKET_SIZE == 0 && bucket < PageTable.MAX_BUCKETS) {
                // The position is taken before the string is written, so it points at the bucket's
                // first string and includes the two leading ints.
                int at = out.getTotalSize();
                absolute[bucket] = at;
                relative[bucket] = at;
            }
            strings.get(k).write(out);
        }
    }

    /** Where each bucket starts in the stream, from the table's start. */
    public int[] getLengths() {
        return absolute;
    }

    public int[] getOffsets() {
        return relative;
    }
}

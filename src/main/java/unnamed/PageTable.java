/*
 * Writes the index record of a shared string table. The record is a 2-byte strings-per-bucket
 * count followed by one 8-byte entry per bucket: an int stream position, a short record offset and
 * a zero short. Callers size the record with sizeFor, fill it with setFlags and setEntries, and
 * then write it. The two entry arrays are kept as given and must be equally long. sizeFor only
 * matches what write emits when the arrays hold bucketsFor(stringCount) entries.
 */
package unnamed;

/**
 * The index record (0xFF) of the shared string table: for each bucket of strings
 * where its first string starts.
 */
public class PageTable extends AttributeBase {
    public static final short TAG = 0xFF;
    public static final int BUCKET_SIZE = 8;
    public static final int MAX_BUCKETS = 128;

    /**
     * Defaults to BUCKET_SIZE, so a table that never calls setFlags records 8 strings per bucket.
     */
    private short stringsPerBucket = BUCKET_SIZE;
    private int[] streamPositions = new int[0];
    private int[] recordOffsets = new int[0];

    public static int bucketsFor(int stringCount) {
        // Rounds up to whole buckets, then caps at MAX_BUCKETS: 20 strings give (20 + 7) / 8 = 3
        // buckets, and 2000 strings give 250, cut to 128.
        return Math.min((stringCount + BUCKET_SIZE - 1) / BUCKET_SIZE, MAX_BUCKETS);
    }

    /** The record's size, header included, for a table of that many strings. */
    public static int sizeFor(int stringCount) {
        // Four header bytes, then the 2-byte count that write emits first, then 8 bytes per
        // bucket; 20 strings give 6 + 3 * 8 = 30.
        return 4 + 2 + bucketsFor(stringCount) * 8;
    }

    public void setFlags(short stringsPerBucket) {
        this.stringsPerBucket = stringsPerBucket;
    }

    public void setEntries(int[] streamPositions, int[] recordOffsets) {
        this.streamPositions = streamPositions;
        this.recordOffsets = recordOffsets;
    }

    @Override
    public short getTag() {
        return TAG;
    }

    @Override
    public void write(ClassWriter out) {
        out.writeShort(stringsPerBucket);
        for (int i = 0; i < streamPositions.length; i++) {
            out.writeInt(streamPositions[i]);
            // Indexes recordOffsets by the streamPositions length, so a shorter offsets array
            // throws ArrayIndexOutOfBoundsException.
            out.writeShort(recordOffsets[i]);
            out.writeShort(0);
        }
    }
}

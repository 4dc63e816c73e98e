/*
 * Typed accessors over a record block whose tag keys come from one shared StringIdTable. Each
 * static field registers a numeric tag id with the table when the class initializes. The key
 * objects returned by register are then passed to the inherited getInts, getString, getInt and
 * containsEntry lookups. The constructor hands the same table to the base reader, so lookups use
 * the keys registered here.
 */
package unnamed;

public class ExifTagSet extends RecordBlockReader
{
	private static final long VERSION_STAMP = 6347805638960118907L;
	/**
	 * Must stay above every TAG_ field, because static initializers run in text order and each
	 * register call below needs this table.
	 */
	public static final StringIdTable TAG_TABLE = StringIdTable.forName(NameDefault.decodeText(""));

    /**
     * The tag ids are not contiguous, and each field's numeric suffix matches the id passed to
     * register.
     */
    public static final Object TAG_1 = TAG_TABLE.register(1, DirectoryContext.decodeText(""));

    public static final Object TAG_2 = TAG_TABLE.register(2, NameDefault.decodeText(""));

    public static final Object TAG_4 = TAG_TABLE.register(4, DirectoryContext.decodeText(""));

    public static final Object TAG_6 = TAG_TABLE.register(6, NameDefault.decodeText(""));

    public static final Object TAG_7 = TAG_TABLE.register(7, DirectoryContext.decodeText(""));

    public static final Object TAG_9 = TAG_TABLE.register(9, NameDefault.decodeText(""));

    public static final Object TAG_12 = TAG_TABLE.register(12, DirectoryContext.decodeText(""));

    public static final Object TAG_18 = TAG_TABLE.register(18, NameDefault.decodeText(""));

    public static final Object TAG_147 = TAG_TABLE.register(147, DirectoryContext.decodeText(""));

    public static final Object TAG_149 = TAG_TABLE.register(149, NameDefault.decodeText(""));

    public static final Object TAG_154 = TAG_TABLE.register(154, DirectoryContext.decodeText(""));

    public static final Object TAG_160 = TAG_TABLE.register(160, NameDefault.decodeText(""));

    public static final Object TAG_224 = TAG_TABLE.register(224, DirectoryContext.decodeText(""));

    public static final Object TAG_16385 = TAG_TABLE.register(16385, NameDefault.decodeText(""));

    public ExifTagSet()
    {
        super(TAG_TABLE);
    }

    /**
     * Each tag has a presence check that goes through containsEntry and a getter that reads the
     * value with the accessor for its stored kind. Check presence with the matching hasTag method
     * before reading a tag that may be absent.
     */
    public int[] getTag160Ints() {
        return getInts(TAG_160);
    }

    /**
     * Reads the TAG_16385 entry as ints.
     */
    public int[] getRawArray() {
        return getInts(TAG_16385);
    }

    /**
     * TAG_9, TAG_6, TAG_7 and TAG_149 are the tags read as strings.
     */
    public String getTag9String() {
        return getString(TAG_9);
    }

    public String getName()
    {
        return getString(TAG_6);
    }

    public int[] getTag147Ints() {
        return getInts(TAG_147);
    }

    /**
     * Reads the TAG_224 entry as ints.
     */
    public int[] getRawSource() {
        return getInts(TAG_224);
    }

    public boolean hasTag1() {
        return containsEntry(TAG_1);
    }

    public boolean hasTag18() {
        return containsEntry(TAG_18);
    }

    public boolean hasTag9() {
        return containsEntry(TAG_9);
    }

    public boolean hasTag154() {
        return containsEntry(TAG_154);
    }

    public boolean hasTag2() {
        return containsEntry(TAG_2);
    }

    public int[] getTag18Ints() {
        return getInts(TAG_18);
    }

    public boolean hasTag7() {
        return containsEntry(TAG_7);
    }

    public int[] getTag4Ints() {
        return getInts(TAG_4);
    }

    public int[] getTag154Ints() {
        return getInts(TAG_154);
    }

    public int[] getTag2Ints() {
        return getInts(TAG_2);
    }

    /**
     * TAG_12 is the only tag read as a single int.
     */
    public int getTag12Int() {
        return getInt(TAG_12);
    }

    public boolean hasTag149() {
        return containsEntry(TAG_149);
    }

    public boolean hasTag16385() {
        return containsEntry(TAG_16385);
    }

    public String getTag7String() {
        return getString(TAG_7);
    }

    public boolean hasTag147() {
        return containsEntry(TAG_147);
    }

    public boolean hasTag6() {
        return containsEntry(TAG_6);
    }

    public boolean hasTag4() {
        return containsEntry(TAG_4);
    }

    public int[] getTag1Ints() {
        return getInts(TAG_1);
    }

    public boolean hasTag160() {
        return containsEntry(TAG_160);
    }

    public boolean hasTag224() {
        return containsEntry(TAG_224);
    }

    public boolean hasTag12() {
        return containsEntry(TAG_12);
    }

    public String getTag149String() {
        return getString(TAG_149);
    }
}

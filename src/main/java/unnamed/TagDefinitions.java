/*
 * Registers nine tags in one shared StringIdTable, and gives block readers built on that table a
 * presence test for each tag. Count, offset, length and pixel come back as ints; the other five
 * come back as raw bytes.
 */
package unnamed;


public class TagDefinitions extends RecordBlockReader
{
    /**
     * Static fields initialize top to bottom, so this table must stay declared before the register
     * calls or they would run on null.
     */
    public static final StringIdTable definitions =
            StringIdTable.forName(jj2000.j2k.aUx.I(""));

    /**
     * The object register returns is the key that the has and get methods below pass to the
     * reader.
     */
    public static final Object titleTag =
        definitions.register(0x0000, LittleEndianDataOutputStream.I(""));

    public static final Object descriptionTag =
        definitions.register(0x0001, jj2000.j2k.aUx.I(""));

    public static final Object widthTag =
        definitions.register(0x0010, LittleEndianDataOutputStream.I(""));

    public static final Object heightTag =
        definitions.register(0x0020, "");

    public static final Object pixelTag =
        definitions.register(0x0040, jj2000.j2k.aUx.I(""));

    public static final Object countTag =
        definitions.register(0x0081, LittleEndianDataOutputStream.I(""));

    public static final Object offsetTag =
        definitions.register(0x0088, jj2000.j2k.aUx.I(""));

    public static final Object lengthTag =
        definitions.register(0x0089, LittleEndianDataOutputStream.I(""));

    public static final Object noteTag =
        definitions.register(0x0e00, jj2000.j2k.aUx.I(""));

    private static final long seed = 4358973459348573495L;

    /**
     * Creates a new tagged data block with the
     * default tag set.
     */
    public TagDefinitions()
    {
        // Every instance shares the same static tag table.
        super(definitions);
    }

    /**
     * Callers can test whether a tag is present with these methods before calling its getter.
     */
    public boolean hasCount() { return containsEntry(countTag); }
    public boolean hasOffset() { return containsEntry(offsetTag); }
    public boolean hasLength() { return containsEntry(lengthTag); }
    public boolean hasTitle() { return containsEntry(titleTag); }
    public boolean hasDescription() { return containsEntry(descriptionTag); }
    public boolean hasWidth() { return containsEntry(widthTag); }
    public boolean hasHeight() { return containsEntry(heightTag); }
    public boolean hasPixel() { return containsEntry(pixelTag); }
    public boolean hasNote() { return containsEntry(noteTag); }
        
    public int getCountValue() { return getInt(countTag); }
    public int getOffsetValue() { return getInt(offsetTag); }
    public int getLengthValue() { return getInt(lengthTag); }

    /**
     * Width and height come back as byte arrays, not numbers, unlike pixel, which is read as an
     * int.
     */
    public byte[] getTitleBytes() { return getBytes(titleTag); }
    public byte[] getDescriptionBytes() { return getBytes(descriptionTag); }
    public byte[] getWidthBytes() { return getBytes(widthTag); }
    public byte[] getHeightBytes() { return getBytes(heightTag); }
    public byte[] getNoteBytes() { return getBytes(noteTag); }

    public int getPixelValue() { return getInt(pixelTag); }

}

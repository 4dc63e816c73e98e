package unnamed;


/**
 * ExifTags.
 *
 */
public class ExifTags extends RecordBlockReader {
    /**
     * Constant which holds a pre-computed serial version UID.
     */
    private static final long serialVersionUID = 4050973459348573495L;

    /**
     * Constant which holds a directory.
     */
    public static final StringIdTable directory
            = StringIdTable.forName(LittleEndianDataInputStream.I(""));
    /**
     * Constant which holds the image width tag.
     */
    public static final Object imageWidthTag =
            directory.register(256, ChunkedByteBuffer.decodeString(""));
    /**
     * Tag one.
     */
    public static final Object tagOne =
            directory.register(1556, LittleEndianDataInputStream.I(""));
    /**
     * Tag two.
     */
    public static final Object tagTwo =
            directory.register(1557, ChunkedByteBuffer.decodeString(""));

    /**
     * Retrieves whether the image width is present.
     *
     * @return {@code true} if the image width is present, {@code false} otherwise
     */
    public boolean hasImageWidth() {
        return containsEntry(imageWidthTag);
    }

    /**
     * Retrieves the image width values.
     *
     * @return The image width values
     */

    public int[] getImageWidthValues() {
        return this.getInts(imageWidthTag);
    }

    /**
     * Retrieves whether tag 1 is present.
     *
     * @return {@code true} if tag 1 is present, {@code false} otherwise
     */

    public boolean hasTagOne() {
        return containsEntry(tagOne);
    }

    /**
     * Retrieves tag 1 value.
     *
     * @return The tag 1 value
     */

    public int getTagOneValue() {
        return this.getInt(tagOne);
    }


    public boolean hasTagTwo() {
        return containsEntry(tagTwo);
    }

    /**
     * Retrieves tag 2 value.
     *
     * @return The tag 2 value
     */

    public int getTagTwoValue() {
        return this.getInt(tagTwo);
    }

    /**
     * Instantiates a new exif tags.
     */
    public ExifTags() {
        super(directory);
    }
}

/*
 * Typed accessor over a tag table registered under a name. A static block registers six tags (0,
 * 1, 4, 5, 45099, 45100) in FORMAT and keeps the returned keys, and the constructor binds the
 * reader to that table. The get methods read a single int or, for the last two tags, an int array,
 * while the has methods only test whether a tag is present, so callers can check before reading.
 */
package unnamed;


public class ImageInfoDirectory extends RecordBlockReader
{
	/**
	 * Declared before the static block, so it is initialized before register is called on it
	 * there.
	 */
	public static final StringIdTable FORMAT = StringIdTable.forName(PngHeader.I(""));

	public static final Object PNG_IMAGE_HEIGHT;

	public static final Object IMAGE_ORIENTATION;

	public static final Object THUMBNAIL_OFFSET;

	public static final Object EXIF_COLOR_SPACE;

	public static final Object BITS_PER_SAMPLE;

	public static final Object EXIF_IMAGE_WIDTH;

	/**
	 * The constant names do not follow the tag numbers: tag 0 is held in EXIF_IMAGE_WIDTH and tag
	 * 1 in PNG_IMAGE_HEIGHT, and each getter picks its constant by tag.
	 */
	static
	{
		EXIF_IMAGE_WIDTH = FORMAT.register(0, PointCloud.decode(""));
		PNG_IMAGE_HEIGHT = FORMAT.register(1, PngHeader.I(""));
		IMAGE_ORIENTATION = FORMAT.register(4, PointCloud.decode(""));
		BITS_PER_SAMPLE = FORMAT.register(5, PngHeader.I(""));
		EXIF_COLOR_SPACE = FORMAT.register(45099, PointCloud.decode(""));
		THUMBNAIL_OFFSET = FORMAT.register(45100, PngHeader.I(""));
	}

	private static final long serialVersionUID = 3029403930493230394L;

	public ImageInfoDirectory()
	{
		super(FORMAT);
	}
	/**
	 * Tag 1: the key the raw samples are descrambled with.
	 */
	public int getContent()
	{
		return getInt(PNG_IMAGE_HEIGHT);
	}

	// tag 0: the key of the sections that follow this one
	public int getSeed()
	{
		return getInt(EXIF_IMAGE_WIDTH);
	}

	// tag 4: where the raw samples start
	public int getPixelIndices()
	{
		return getInt(IMAGE_ORIENTATION);
	}

	public int getBitsPerSample()
	{
		return getInt(BITS_PER_SAMPLE);
	}

	public boolean hasColorSpace()
	{
		return containsEntry(EXIF_COLOR_SPACE);
	}

	public boolean hasImageWidth()
	{
		return containsEntry(EXIF_IMAGE_WIDTH);
	}

	public boolean hasImageHeight()
	{
		return containsEntry(PNG_IMAGE_HEIGHT);
	}

	public boolean hasOrientation()
	{
		return containsEntry(IMAGE_ORIENTATION);
	}

	public boolean hasBitsPerSample()
	{
		return containsEntry(BITS_PER_SAMPLE);
	}

	public boolean hasThumbnailOffset()
	{
		return containsEntry(THUMBNAIL_OFFSET);
	}

	/**
	 * Tags 45099 and 45100 are read as arrays, so each may hold several values.
	 */
	public int[] getColorSpaces()
	{
		return getInts(EXIF_COLOR_SPACE);
	}

	public int[] getThumbnailOffsets()
	{
		return getInts(THUMBNAIL_OFFSET);
	}
}

/*
 * Record reader bound to a tag table looked up by name; unlike ImageInfoDirectory it registers no
 * tags and adds no accessors.
 */
package unnamed;

public class ThumbnailDirectory extends RecordBlockReader
{
	public static final StringIdTable DEFAULT_FORMAT = StringIdTable.forName(TextDecoder.decode(""));

	private static final long serialVersionUID = 2050973459348573495L;

	public ThumbnailDirectory()
	{
		super(DEFAULT_FORMAT);
	}
}

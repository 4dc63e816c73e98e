/*
 * Reads one block of directory entries: a signed 16-bit count, that many tagged entries, then an
 * unsigned 32-bit next-block offset, which readData returns. The block's absolute offset and end
 * are recorded as it goes, and 0 is returned when reading stops early.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

import solvazo.ConfigValues;

public class RecordBlockReader extends MetadataDirectory {
	public static final int MAX_CONSECUTIVE_FAILURES = 5;
	private static final String LOGGER_NAME = RecordBlockReader.class.getName();
	private static final long serialVersionUID2 = -8252917582886315978L;
	private static final LoggerWrapper LOG = LoggerWrapper.getLogger(LOGGER_NAME);

	public RecordBlockReader()
	{
		super();
	}

	public RecordBlockReader(@Nonnull StringIdTable str) {
		super(str);
	}

	@Override
	public long readData(@Nonnull ImageReaderStream reader, long start) throws IOException {
		LOG.finer(FontTableInfo.decodeString(""), start, reader.getBaseOffset());

		int numEntries = 0;
		// A failure seeking or reading the count is logged and reported as 0, the same value
		// returned after an early stop.
		try
		{
			reader.seek(start);
			this.offset = (reader.getStreamPosition() + reader.getBaseOffset());

			numEntries = reader.readShort();
		} catch (Exception e) {
			LOG.warning(ConfigValues.decode((Object) ""), start);
			return 0L;
		}

		LOG.finest(FontTableInfo.decodeString(""), numEntries);

		int consecutiveFailures = 0;
		boolean stop = false;
		for (int i = 0; (i < numEntries) && (!stop); ++i) {
			int tag = reader.readUnsignedShort();

			DirectoryField entry = new DirectoryField(this.keyIndex, tag);
			entry.read(reader);

			addEntry(entry);

			// give up on the block after too many invalid entries in a row
			if (!entry.isValid()) {
				// Invalid entries are still added first. Five in a row stop the loop and call
				// clear(), and a valid entry resets the count, so four bad, one good, four bad
				// never stops.
				if (++consecutiveFailures >= MAX_CONSECUTIVE_FAILURES) {
					LOG.warning(ConfigValues.decode((Object) ""), MAX_CONSECUTIVE_FAILURES);
					stop = true;
					clear();
				}
			} else {
				consecutiveFailures = 0;
			}
		}
		long nextOffset;

		if (stop)

			nextOffset = 0L;
		else {
			nextOffset = reader.readUnsignedInt();
		}

		// Holds the absolute position of the last byte read, one before the current stream
		// position.
		this.length = (reader.getStreamPosition() + reader.getBaseOffset() - 1L);
		LOG.finest(FontTableInfo.decodeString(""), nextOffset);
		LOG.finest(ConfigValues.decode((Object) ""), this);
		return nextOffset;
	}
}

/*
 * Wraps one metadata box parser. Writing rewinds the stream to base offset 0, seeks to position 4,
 * and then has the parser run from offset 8 in the stream's own byte order. The reported length is
 * the parser's image offset, so it changes only as the parser's state changes.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class ChunkWriter extends DirectoryContext {
	private final static String className = ChunkWriter.class.getName();
	private final static LoggerWrapper LOGGER = LoggerWrapper.getLogger(className);
	
	private final MetadataBoxParser data;
	public ChunkWriter() {
		data = new MetadataBoxParser();
	}
	@Override
	public int length() {
		return data.getImageOffset();
	}

	@Nonnull
	public MetadataBoxParser getData() {
		return data;
	}


	@Override
	public void writeTo(@Nonnull final ImageReaderStream writer) throws IOException {
		
		writer.setBaseOffset(0L);
		writer.seek(4L);
		data.parse(writer, 8, writer.getByteOrder());
	}

}

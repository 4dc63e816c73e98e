/*
 * Wraps a HeaderReader2 as a DirectoryContext. The reported size is the reader's data offset, and
 * write rewinds the stream and hands it, with the stream's byte order, to the reader.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class IfdWriter extends DirectoryContext {
	private final HeaderReader2 writer = new HeaderReader2();

	@Nonnull
	public HeaderReader2 getWriter() {
		return writer;
	}

	@Override
	public int getSize() {
		return writer.getDataOffset();
	}

	@Override
	public void write(@Nonnull final ImageReaderStream stream) throws IOException {
		// Seeking to 0 makes the call independent of where the stream was left.
		stream.seek(0L);
		writer.read(stream, 0, stream.getByteOrder());
	}
	
	private static final String CLASS_NAME = IfdWriter.class.getName();
	private static final LoggerWrapper logger = LoggerWrapper.getLogger(CLASS_NAME);
}

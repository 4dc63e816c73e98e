/*
 * Exposes a file on disk as a ByteReader3 source named after the file. It offers random-access
 * reads of byte ranges, a whole-file read into memory and a buffered stream for sequential
 * reading. Each call opens its own handle, so no open file is kept between calls.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileSource extends ByteReader3 {
	private final File file;

	public FileSource(final File file) {
        super(file.getName());
        this.file = file;
    }

	public long getLength() {
		// File.length reports 0 for a missing file rather than failing.
		return file.length();
	}

	@Override
	public String describeSize() {
        return TextUtil2.xorString("") +
                file.getAbsolutePath()
                + "";
    }

	@Override
	public byte[] readBytes(final int offset, final int length) throws IOException {
		RandomAccessFile raf = null;
		try {
			// The access mode string comes from Metadata2.decode; the base class's four-argument
			// readBytes does the range read itself.
			raf = new RandomAccessFile(file, Metadata2.decode(""));
			return readBytes(raf, offset, length, TextUtil2.xorString(""));
		}
		finally {
			// A failure while closing is logged, not thrown, so it cannot replace the read's
			// result or exception.
			try {
				raf.close();
			}
			catch (final Exception e) {
				Logger2.logError(e);
			}
		}
	}

	@Override
	public byte[] getData() throws IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		int nRead;
		final byte[] data = new byte[1024];
		InputStream stream = null;
		try {
			stream = new FileInputStream(file);
			stream = new BufferedInputStream(stream);

			// Reads in 1024-byte chunks until read returns -1 at end of file; a 0-byte read also
			// ends the loop.
			while ((nRead = stream.read(data)) > 0) {
				buffer.write(data, 0, nRead);
			}
			return buffer.toByteArray();
		}
		finally {
			try {
				// The null check covers a FileInputStream constructor that threw before stream was
				// assigned.
				if (null != stream) {
					stream.close();
				}
			}
			catch (final IOException ignored) {}
		}
	}

	@Override
	public InputStream openStream() throws IOException {
		FileInputStream fileStream = null;
		BufferedInputStream bufferedStream = null;

		// The caller owns the returned stream and must close it; it buffers a fresh
		// FileInputStream.
		fileStream = new FileInputStream(file);
		bufferedStream = new BufferedInputStream(fileStream);
		return bufferedStream;
	}
}

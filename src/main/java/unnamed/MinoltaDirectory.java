/*
 * Metadata tree built from a primary directory that may carry a maker note. When it does, the
 * constructor reads a little-endian offset from the note's first four bytes and checks a signature
 * at that offset in the stream. It then hands the data to a MetadataBoxParser, which getImageSize
 * and getStore serve.
 */
package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;

public class MinoltaDirectory extends ImageMetadataTree {

	private static final long serialVersionUID = 3012868418676854749L;
	
	@Override
	public boolean isTopLevel(@Nonnull ExifIfd ifd) {
		return ifd.isRoot();
	}

	@Override
	public boolean isPrimaryCandidate(@Nonnull ExifIfd ifd) {
		// No directory of this tree is offered as a primary candidate.
		return false;
	}
	
	private final MetadataBoxParser boxParser = new MetadataBoxParser();
	
	public MinoltaDirectory(@Nonnull MetadataDirectory primaryIFD, @Nonnull ImageReaderStream iis, @Nonnull DirectoryContext br) throws IOException {
		super(primaryIFD, iis, br);
		final ExifIfd minoltaIfd = (ExifIfd) primaryIFD;
		if (minoltaIfd.hasMakerNote()) {
			ByteBuffer buffer = ByteBuffer.wrap(minoltaIfd.getMakerNote());
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			// the maker note holds the offset of the maker note data
			int mn = buffer.asIntBuffer().get();
			long position = iis.getStreamPosition();
			// The stream position is saved before this seek and restored afterwards, whether or
			// not the signature matches.
			iis.seek(mn);
			// the data starts with 0, 'M', 'R' followed by the byte order mark
			if (iis.read() == 0 && iis.read() == 'M' && iis.read() == 'R') {
				int offset = iis.read();
				// The byte after the signature selects the byte order: 'I' means little-endian and
				// any other value big-endian.
				final ByteOrder o = offset == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
				boxParser.parse(iis, mn, o);
			}
			iis.seek(position);
		}
	}

	@Nonnull
	public NoOpImageHandler getRootIfd() {
		return (NoOpImageHandler)getParentDirectory();
	}
	
	@Override
	@Nonnull
	public Dimension getImageSize() {
		return boxParser.getHeader().getSize();
	}

	@Nonnull
	public MetadataBoxParser getStore() {
		return boxParser;
	}
}

/*
 * Image I/O service provider that decides whether a stream holds an image it can handle and
 * creates ImageRasterReader instances for it. Detection parses the first directory of the stream
 * and accepts it only by an uppercase prefix match on its make text.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class TiffImageReaderSpi extends ReaderSpiBase {
	private static final String className3 = TiffImageReaderSpi.class.getName();
	private static final LoggerWrapper logger = LoggerWrapper.getLogger(className3);

	public TiffImageReaderSpi() {
		super(TextDecoder.decode((Object) ""), BoundedRandom.xorString(""),
				TextDecoder.decode((Object) ""), ImageRasterReader.class);
	}

	@Override
	public @Nonnull ImageReader createReaderInstance(final Object extension) throws IOException {
		return new ImageRasterReader(this, extension);
	}

	@Override
	public @Nonnull String getDescription(final Locale arg0) {
		return BoundedRandom.xorString("");
	}

	/**
	 * Rewinds to offset 0 first, so the answer does not depend on where earlier reads left the
	 * stream. An invalid directory or a null make yields false, and every rejection after a valid
	 * parse logs the make and model.
	 */
	@Override
	public boolean canDecode(@Nonnull ImageReaderStream checkIifd) throws IOException {
		checkIifd.seek(0L);
		long firstOffset;
			firstOffset = ImageReaderBase.readIfdOffset(checkIifd, null);
		final ExifIfd reader = new ExifIfd();
		reader.readData(checkIifd, firstOffset);
		if (reader.isInvalid()) {
			return false;
		}
		final String byteOrder = reader.getMake();
		final String someText = reader.getModel();
		if (byteOrder != null && byteOrder.toUpperCase().startsWith(TextDecoder.decode((Object) ""))) {
			return true;
		} else {
			logger.fine(BoundedRandom.xorString(""), byteOrder,
					someText);
			return false;
		}
	}

}

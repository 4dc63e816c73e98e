/*
 * Reads a raw raster by choosing a CodestreamWriter for the model string of the primary directory,
 * copying size, bit depth, CFA descriptor, compression, tiling and extra data from the EXIF
 * directories into it, then seeking to the data offset and letting it decode. readRaster calls
 * applyMetadata before the seek and the decode. primaryDirectory must be an ExifIfd with a child
 * directory holding the CFA descriptor.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader4 extends ImageReaderBase {

	private static final String CLASS_NAME = RasterImageReader4.class.getName();
	private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

	public RasterImageReader4(@Nonnull ImageReaderSpi originatingProvider, @CheckForNull Object input) {
		super(originatingProvider, MetadataDecoder.class, ColorDataSource.class);
	}

	/**
	 * Apply metadata to image reader.
	 *
	 * @param reader the image reader
	 */
	public void applyMetadata(@Nonnull final CodestreamWriter reader) {
		final ExifIfd ifd = (ExifIfd) this.primaryDirectory;
		final ExifIfd subIfd = (ExifIfd) ifd.getChild("");
		// Only the first bits-per-sample entry is used, so every sample is taken to share that
		// depth.
		final int bitDepth = ifd.getBitsPerSample()[0];
		final int width = ifd.getWidth();
		final int height = ifd.getHeight();
		reader.setWidth(width);
		reader.setHeight(height);
		reader.setBitsPerSample(bitDepth);
		reader.setCfaPattern(subIfd.getDescriptor());
		reader.setCompression(ifd.getCompression().getValue());
		if (ifd.hasAuxiliaryData()) {
			reader.setAuxiliaryData(ifd.getAuxiliaryData());
		}

		if (ifd.isTiled()) {
			final int tileWidth = ifd.getTileWidth();
			final int tileHeight = ifd.getTileHeight();
			reader.setTileWidth(tileWidth);
			reader.setTileHeight(tileHeight);
			// Tile counts round up so a partial edge tile counts: width 1000 with 256-pixel tiles
			// gives (1000 + 255) / 256 = 4.
			reader.setTilesAcross((width + tileWidth - 1) / tileWidth);
			reader.setTilesDown((height + tileHeight - 1) / tileHeight);
			reader.setTileOffsets(ifd.getTileOffsets());
		}

		if (ifd.hasExtraData()) {
			reader.setByteCount(ifd.getExtraData());
		}
	}

	@Override
	public WritableRaster readRaster() throws IOException {
		LOG.fine(HexDumps.decodeText((Object) ""), this.imageInput);

		final long startTime = System.currentTimeMillis();

		final String codeString = ((ExifIfd) this.primaryDirectory).getModel();
		final CodestreamWriter reader = ModelFactory.forModel(codeString);

		applyMetadata(reader);

		LOG.finest(ErrorText.decodeString(""), reader);
		final ExifIfd ifd = (ExifIfd) this.primaryDirectory;
		// The seek places the stream at the image data so decode starts reading there.
		this.imageInput.seek(ifd.getDataOffset());

		final WritableRaster result = reader.decode(this.imageInput, this);
		// Logs the milliseconds elapsed since startTime.
		LOG.finer(HexDumps.decodeText((Object) ""), System.currentTimeMillis() - startTime);
		return result;
	}
}

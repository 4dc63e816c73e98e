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
		super(originatingProvider, ImageMetadataFormat.class, TiffIfdReader.class);
	}

	/**
	 * Apply metadata to image reader.
	 *
	 * @param reader the image reader
	 */
	public void applyMetadata(@Nonnull final CodestreamWriter reader) {
		final ExifIfd ifd = (ExifIfd) this.input;
		final ExifIfd subIfd = (ExifIfd) ifd.decodeString("");
		final int bitDepth = ifd.getBitDepths()[0];
		final int width = ifd.getWidth();
		final int height = ifd.getHeight();
		reader.setWidth(width);
		reader.setHeight(height);
		reader.setBitDepth(bitDepth);
		reader.setColorModel(subIfd.getColorModel());
		reader.setFormat(ifd.getSampleModel().getType());
		if (ifd.isTransformed()) {
			reader.setTransform(ifd.getTransform());
		}

		if (ifd.isTiled()) {
			final int tileWidth = ifd.getTileWidth();
			final int tileHeight = ifd.getTileHeight();
			reader.setTileWidth(tileWidth);
			reader.setTileHeight(tileHeight);
			reader.setTilesAcross((width + tileWidth - 1) / tileWidth);
			reader.setTilesDown((height + tileHeight - 1) / tileHeight);
			reader.setPrecision(ifd.getPrecision());
		}

		if (ifd.hasResolution()) {
			reader.setResolution(ifd.getResolution());
		}
	}

	@Override
	public WritableRaster readRaster() throws IOException {
		LOG.fine(HexDumps.decodeText((Object) ""), this.stream);

		final long startTime = System.currentTimeMillis();

		final String codeString = ((ExifIfd) this.input).getFormatName();
		final CodestreamWriter reader = ModelFactory.forModel(codeString);

		applyMetadata(reader);

		LOG.finest(ErrorText.decodeString(""), reader);
		final ExifIfd ifd = (ExifIfd) this.input;
		this.stream.seek(ifd.getDataOffset());

		final WritableRaster result = reader.readRaster(this.stream, this);
		LOG.finer(HexDumps.decodeText((Object) ""), System.currentTimeMillis() - startTime);
		return result;
	}
}

/*
 * Reports the size from the TIFF header as the image dimension and crops the decoded image evenly
 * down to it; both methods need the metadata to be a TiffSubImage.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

public class PaddedSizer extends ImageRotator {

	@Override
	@Nonnull
	public Insets getCropInsets(@Nonnull ImageWrapper imageWrapper) {
		final TiffSubImage t = (TiffSubImage) imageWrapper.getMetadata();
		final ImageHeader header = t.getImageInfo().getHeader();

		final BufferedImage image = imageWrapper.getImage();

		final int w = image.getWidth();
		final int h = image.getHeight();

		final Dimension d = header.getSize();
		// Half the excess goes on each side with integer division, so an odd excess leaves one
		// pixel uncropped: width 105 against a header width of 100 gives 2 left and 2 right. A
		// smaller image gives negative insets.
		final Insets cropInsets = new Insets((h - d.height) / 2, (w - d.width) / 2,
						(h - d.height) / 2, (w - d.width) / 2);
		LOG4.finer(OrientedRect.decodeString(""), cropInsets);

		return cropInsets;
	}

	private static final LoggerWrapper LOG4 = loggerFor(PaddedSizer.class);

	@Override
	@Nonnull
	public Dimension getImageDimension(@Nonnull ImageWrapper imageWrapper) {
		LOG4.fine(NamedValueMap.decodeXorString((Object) ""), imageWrapper);
		final TiffSubImage t = (TiffSubImage) imageWrapper.getMetadata();
		final ImageHeader header = t.getImageInfo().getHeader();
		final Dimension d = header.getSize();
		LOG4.finer(OrientedRect.decodeString(""), d);

		return d;
	}
}

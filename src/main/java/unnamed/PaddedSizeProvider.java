package unnamed;


import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Centres the content size within the pixel size by equal insets on opposite sides.
 */
public class PaddedSizeProvider
extends ImageRotator {
	private static final LoggerWrapper logger = loggerFor(PaddedSizeProvider.class);

	@CheckForNull
	private Insets insets;

	@CheckForNull
	private Dimension contentSize;

	@Override
	public void finish (final @Nonnull ImageWrapper image) throws Exception {
		logger.fine(ComponentBeanInfo.decode(""), image);
		MinoltaDirectory directory = (MinoltaDirectory) image.getMetadata();
		ImageHeader header = directory.getStore().getHeader();
		contentSize = header.getSize();
		Dimension pixelSize = header.getPixelSize();
		insets = new Insets(
				(pixelSize.height - contentSize.height) / 2,
				(pixelSize.width - contentSize.width) / 2,
				(pixelSize.height - contentSize.height) / 2,
				(pixelSize.width - contentSize.width) / 2
		);
		logger.finer(WeakWeakMap.I(""), pixelSize, contentSize, insets);
	}

	/**
	 * Returns the insets computed in {@link #finish(ImageWrapper)}.
	 *
	 * @param image the image being processed
	 */
	@Nonnull
	@Override
	public Insets getCropInsets (final @Nonnull ImageWrapper image) {
		return insets;
	}

	/**
	 * Returns the content size computed in {@link #finish(ImageWrapper)}.
	 *
	 * @param image the image being processed
	 */
	@Nonnull
	@Override
	public Dimension getImageDimension (final @Nonnull ImageWrapper image) {
		return contentSize;
	}
}

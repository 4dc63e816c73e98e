/*
 * Rotator that ignores the image's metadata: it always reports a 2848x2136 output with a 4-pixel
 * top and left crop, and finish does nothing.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class FixedSizeRotator extends ImageRotator {

	@Nonnull
	@Override
	public Dimension getImageDimension(@Nonnull ImageWrapper wrapper) {
		int width = 2848;
		int height = 2136;
		return new Dimension(width, height);
	}

	@Nonnull
	@Override
	public Insets getCropInsets(@Nonnull ImageWrapper wrapper) {
		int xCrop = 4;
		int yCrop = 4;
		Dimension dimension = getImageDimension(wrapper);
		// The bottom and right insets take up the rest, so a 2856x2144 image gives 4 on every
		// side.
		return new Insets(yCrop, xCrop, wrapper.getImage().getHeight() - yCrop - dimension.height,
				wrapper.getImage().getWidth() - xCrop - dimension.width);
	}

	@Override
	public void finish(@Nonnull ImageWrapper wrapper) throws Exception {
	}
}

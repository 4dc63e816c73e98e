/*
 * Image rotator that takes its output size and crop offsets from the current EXIF directory in the
 * image's metadata. finish reads these into the fields, so it must run before getImageDimension or
 * getCropInsets, which otherwise see zeros.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

public class ExifCropRotator extends ImageRotator {

	private int height;
	private int cropTop;
	private int cropLeft;
	private int width;

	@Override
	public Dimension getImageDimension(ImageWrapper wrapper) {
		return new Dimension(width, height);
	}

	@Override
	public void finish(ImageWrapper wrapper) throws Exception {
		ExifBox exifBox = ((TiledImageVisitor) wrapper.getMetadata()).getCurrentIfd();
		int[] d;
		d = exifBox.tag56Values();
		cropLeft = d[0];
		cropTop = d[1];
		d = exifBox.tag57Values();
		width = d[0];
		height = d[1];
	}

	@Override
	public Insets getCropInsets(ImageWrapper wrapper) {
		// The bottom and right insets are what is left after the offset and kept size: a 100x80
		// image with left 2, top 3, width 90 and height 70 gives bottom 7 and right 8.
		return new Insets(cropTop, cropLeft, wrapper.getImage().getHeight() - cropTop - height,
				wrapper.getImage().getWidth() - cropLeft - width);
	}
}

/*
 * Creates gray or RGB BufferedImages of the given size. When alpha is requested, both methods
 * return TYPE_INT_ARGB, so a gray image with alpha is stored as packed ARGB, not as a gray raster.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class BufferedImageFactory2 implements ImageFactory {

	public BufferedImage createGrayImage(int width, int height, boolean alpha) {
		if (alpha)
			return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		else
			return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
	}

	public BufferedImage createRgbImage(int width, int height, boolean alpha) {
		if (alpha)
			return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		else
			return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	}

}

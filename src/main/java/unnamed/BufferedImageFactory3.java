/*
 * Creates blank BufferedImages of the given size, ARGB when alpha is requested and RGB otherwise;
 * createImage simply forwards to newImage.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class BufferedImageFactory3 implements ImageFactory {

	public BufferedImage createImage(int w, int h, boolean alpha) {
		return newImage(w, h, alpha);
	}

	public BufferedImage newImage(int w, int h, boolean alpha) {
		if (alpha) {
			return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		} else {
			return new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		}
	}
}

/*
 * Paints a fixed image at the top-left corner at its own size, ignoring the size the painter is
 * given and passing no image observer.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class ImageOverlayPainter2 implements Painter {
	final BufferedImage image;

	@Override
	public void paint(Graphics2D g, Object arg1, int arg2, int arg3) {
		g.drawImage(image, 0, 0, null);
	}

	ImageOverlayPainter2(BufferedImage image) {
		this.image = image;
	}
}

/*
 * Draws a fixed image at the top-left corner and ignores the given width and height, so the image
 * is never scaled to the area.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class ImagePainter implements Painter
	{
	BufferedImage image;

	@Override
	@SuppressWarnings({"unchecked"})
	public void paint(Graphics2D g, Object node, int width, int height) {
		g.drawImage(image,0,0,null);
   		}

	ImagePainter(BufferedImage i)
		{
		super();
		image = i;
		}
	}

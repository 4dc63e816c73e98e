/*
 * Painter that draws its fixed image unscaled at the top-left corner, ignoring the object and the
 * requested width and height.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class ImageOverlayPainter implements Painter
{

	
	final BufferedImage image;
	
	
	ImageOverlayPainter(BufferedImage image)
	{
		
		this.image = image;
		
	}
	
	
	@Override
	public void paint(Graphics2D g, Object o, int width, int height)
	{
		g.drawImage(image, 0,0,null);
		
	}
	
	
}

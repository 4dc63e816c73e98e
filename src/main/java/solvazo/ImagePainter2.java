/*
 * Painter that draws its image unscaled at the origin; the object, width and height passed in have
 * no effect.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class ImagePainter2 implements Painter
{

	
	final BufferedImage image;
	
	
		
	@Override
	public void paint(Graphics2D g, Object o, int width, int height)
	{
		g.drawImage(image, 0,0,null);
	}
	
	
	ImagePainter2(BufferedImage image)
	{
		
		this.image = image;
		
	}
	
	
}

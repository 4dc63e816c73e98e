/*
 * Paints a dark gray rectangle with a two-pixel mid-gray border, inset one pixel from the top and
 * left and two from the right and bottom.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class DarkFramePainter implements Painter {
	@Override
	public void paint(Graphics2D g, Object object, int width, int height)
	{
		g.setColor(Color.DARK_GRAY);
		g.fillRect(1, 1, width - 3, height - 3);
		g.setStroke(new BasicStroke(2));
		g.setColor(new Color(120, 120, 120));
		g.drawRect(1, 1, width - 3, height - 3);
	}
}

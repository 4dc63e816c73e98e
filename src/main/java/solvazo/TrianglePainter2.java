/*
 * Fills a small mid-gray right triangle in the bottom-left corner, with legs of 8 pixels scaled
 * for the display. If the scaled size is 8 and the height is 20, its corners are (1,19), (8,19)
 * and (1,12).
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class TrianglePainter2 implements Painter {
	@Override
	public void paint(Graphics2D g, Object object, int width, int height)
	{
		g.setColor(new Color(120, 120, 120));
		int[] x = { 1, ScaleSizes.getInstance().scaleDimension(8), 1 };
		int[] y = {
			height - 1,
			height - 1,
			height - ScaleSizes.getInstance().scaleDimension(8) };
		g.fillPolygon(x, y, 3);
	}
}

/*
 * Paints a dark grey rounded strip, inset 3 scaled units on each side and 3 units high with 3-unit
 * corner arcs. Its top edge sits one unit above mid-height.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundRectPainter implements Painter
	{
	public void paint(Graphics2D g, Object node, int width, int height) {
		g.setColor(new Color(60,60,60));
		g.fillRoundRect(ScaleSizes.getInstance().scaleDimension(3), ((int)height/2)-ScaleSizes.getInstance().scaleDimension(1), (width-ScaleSizes.getInstance().scaleDimension(6)), ScaleSizes.getInstance().scaleDimension(3), ScaleSizes.getInstance().scaleDimension(3), ScaleSizes.getInstance().scaleDimension(3));
   		}
	}

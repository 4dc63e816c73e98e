/*
 * Paints a dark bar, one scaled unit high, across the full width at mid-height, for use as a Swing
 * Painter.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class BackgroundBarPainter implements Painter
	{
	@Override
	@SuppressWarnings({"unchecked"})
	public void paint(Graphics2D g, Object node, int width, int height) {
		g.setColor(new Color(20,20,20));
		// Starting half a scaled unit above height/2 centres the bar on the midline.
		g.fillRect(0,(height/2)-(int)ScaleSizes.getInstance().scaleFloat(0.5f),width, ScaleSizes.getInstance().scaleDimension(1));
   		}
	}

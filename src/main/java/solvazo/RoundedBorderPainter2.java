/*
 * A Painter that draws a 2-pixel mid-gray rounded outline with corner arcs of 5.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundedBorderPainter2
    implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setStroke(new BasicStroke(2.0F));
    g.setColor(new Color(120, 120, 120));
    // The one-pixel inset and width minus 3 keep the wide stroke near the bounds. For width 100,
    // the rectangle spans x 1 to 98.
    g.drawRoundRect(1, 1, width - 3, height - 3, 5, 5);
  }
}

/*
 * Fills the area inside a one-pixel margin, then outlines the outermost pixel ring in a darker
 * gray. On a 10×10 area the fill covers pixels 1 to 8 and the border covers pixels 0 and 9.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Paints a dark gray fill with a darker border.
 */
class GrayBorderPainter implements Painter {

    @Override
    public void paint(final Graphics2D _graphics, Object object, int width, int height) {
        _graphics.setColor(new Color(60, 60, 60));
        _graphics.fillRect(1, 1, width - 2, height - 2);
        _graphics.setColor(new Color(40, 40, 40));
        _graphics.drawRect(0, 0, width - 1, height - 1);
    }
}

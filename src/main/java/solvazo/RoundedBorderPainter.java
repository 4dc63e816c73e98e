/*
 * Fills the same dark gray rounded rectangle as RoundRectPainter2, then strokes its outline in mid
 * gray with a 2-pixel pen. That stroke stays set on the given graphics afterwards.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Paints a dark gray rounded rectangle with a light border.
 */
class RoundedBorderPainter implements Painter {


    @Override
    public void paint(final Graphics2D _graphics, Object object, int width, int height) {
        _graphics.setColor(Color.DARK_GRAY);
        _graphics.fillRoundRect(1, 1, width - 3, height - 3, 5, 5);
        _graphics.setColor(new Color(120, 120, 120));
        _graphics.setStroke(new BasicStroke(2.0f));
        _graphics.drawRoundRect(1, 1, width - 3, height - 3, 5, 5);
    }
}

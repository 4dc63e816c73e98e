/*
 * Fills a dark gray rounded rectangle with 5-pixel corner arcs. It starts at (1,1) and ends two
 * pixels short of the right and bottom edges.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Paints a dark gray rounded rectangle.
 */
class RoundRectPainter2 implements Painter {


    @Override
    public void paint(final Graphics2D _graphics, final Object object, int width, int height) {
        _graphics.setColor(Color.DARK_GRAY);
        _graphics.fillRoundRect(1, 1, width - 3, height - 3, 5, 5);
    }
}

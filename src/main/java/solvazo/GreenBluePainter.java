/*
 * Fills the whole area with blue, then draws a near-black one-pixel outline over its edge pixels.
 * Using width−1 and height−1 keeps the outline inside the bounds.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Paints a blue fill with a dark border.
 */
class GreenBluePainter implements Painter {

    @Override
	public void paint(final Graphics2D _graphics, final Object object,
			final int width, final int height) {
        _graphics.setColor(new Color(60, 120, 165));
        _graphics.fillRect(0, 0, width, height);
        _graphics.setColor(new Color(20, 20, 20));
        _graphics.drawRect(0, 0, width - 1, height - 1);
    }
}

/*
 * Fills the area with a fixed blue and leaves a one-pixel frame unpainted, so a 20×10 area gets an
 * 18×8 fill at (1,1).
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Paints a blue fill.
 */
class BluePainter implements Painter {

    @Override
    public void paint(final Graphics2D _graphics, Object object, int width, int height) {
        _graphics.setColor(new Color(70, 130, 175));
        _graphics.fillRect(1, 1, width - 2, height - 2);
    }
}

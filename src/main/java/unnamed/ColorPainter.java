/*
 * A Swing Painter that ignores the object it is given and fills the width by height rectangle from
 * 0,0 with its fixed colour, leaving that colour set on the Graphics2D.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

// Fills the whole area with one color
public class ColorPainter implements Painter {

    private final Color color;

    public ColorPainter(Color color) {
        this.color = color;
    }

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        g.setColor(color);
        g.fillRect(0, 0, width, height);
    }
}

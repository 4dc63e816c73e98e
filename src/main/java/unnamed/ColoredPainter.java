/*
 * Swing painter that fills the given area, less a one-pixel margin, with one fixed color and
 * antialiased rounded corners.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

// Fills a rounded rectangle one pixel inside the area
public class ColoredPainter implements Painter {

    private final Color color;

    public ColoredPainter(Color color) {
        this.color = color;
    }

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // The hint and the color are set on the caller's Graphics2D and stay set after paint
        // returns.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        // The corner arc is half the shorter side, e.g. 40 by 20 gives arc 10, so a thin area
        // looks like a pill.
        int arc = Math.min(width, height) / 2;
        g.fillRoundRect(1, 1, width - 2, height - 2, arc, arc);
    }
}

/*
 * Outlines the area in the color fixed at construction and ignores the object argument.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

// Draws a one pixel line around the area
public class LinePainter implements Painter {

    private final Color color;

    public LinePainter(Color color) {
        this.color = color;
    }

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        g.setColor(color);
        // drawRect covers its size plus one pixel, so subtracting one keeps the edges inside.
        g.drawRect(0, 0, width - 1, height - 1);
    }
}

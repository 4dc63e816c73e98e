/*
 * Derives the highlight and border shades from one fixed base color, using brighter() and darker()
 * on each paint.
 */
package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

// Paints a rounded button face with a vertical gradient from a lighter shade down to the color
public class GradientButtonPainter implements Painter {

    private final Color color;

    public GradientButtonPainter(Color color) {
        this.color = color;
    }

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // Antialiasing is switched on in the passed Graphics2D and stays on after painting.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, color.brighter(), 0, height, color));
        // The outline is one pixel smaller than the fill because drawRoundRect covers width+1
        // pixels. Width 20 fills 18 pixels and draws 17+1, also 18.
        g.fillRoundRect(1, 1, width - 2, height - 2, 6, 6);
        g.setColor(color.darker());
        g.drawRoundRect(1, 1, width - 3, height - 3, 6, 6);
    }
}

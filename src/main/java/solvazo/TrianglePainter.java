/*
 * Fills a blue triangle with corners (1,h−1), (s,h−1) and (1,h−s), where s is 8 scaled by
 * ScaleSizes. With s = 8 and h = 20 the corners are (1,19), (8,19) and (1,12).
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

// Paint triangle in the bottom left corner
class TrianglePainter implements Painter {

    @Override
    public void paint(final Graphics2D _graphics, final Object object, int width, int height) {
        _graphics.setColor(SolvaZoMain.colorBlue);
        int[] pX = {1, ScaleSizes.getInstance().scaleDimension(8), 1};
        int[] pY = {height - 1, height - 1,
                height - ScaleSizes.getInstance().scaleDimension(8)};
        _graphics.fillPolygon(pX, pY, pX.length);
    }
}

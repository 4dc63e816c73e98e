/*
 * Paints a thin dark gray rounded bar centred vertically and inset three scaled units from each
 * side. The bar is three scaled units tall with three-unit arcs.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundRectPainter3 implements Painter {

   RoundRectPainter3() {
   }

   @Override
   public void paint(Graphics2D graphics, Object object, int width, int height) {
      graphics.setColor(new Color(50, 50, 50));
      // If scaleDimension returns its argument unchanged, a height of 20 gives a bar from x 3 to
      // width minus 3 and from y 9 to 12.
      graphics.fillRoundRect(ScaleSizes.getInstance().scaleDimension(3), height / 2 - ScaleSizes.getInstance().scaleDimension(1), width - ScaleSizes.getInstance().scaleDimension(6),
            ScaleSizes.getInstance().scaleDimension(3), ScaleSizes.getInstance().scaleDimension(3), ScaleSizes.getInstance().scaleDimension(3));
   }

}

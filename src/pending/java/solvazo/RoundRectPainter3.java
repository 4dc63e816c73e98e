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
      graphics.fillRoundRect(UiScale.getInstance().scale(3), height / 2 - UiScale.getInstance().scale(1), width - UiScale.getInstance().scale(6),
            UiScale.getInstance().scale(3), UiScale.getInstance().scale(3), UiScale.getInstance().scale(3));
   }

}

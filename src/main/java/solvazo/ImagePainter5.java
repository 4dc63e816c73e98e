/*
 * Painter that draws one fixed image at the origin at its natural size, ignoring the painted
 * object and the requested width and height.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class ImagePainter5 implements Painter {
   final BufferedImage image;

   ImagePainter5(BufferedImage image) {
      this.image = image;
   }

   @Override
   public void paint(Graphics2D graphics, Object object, int width, int height) {
      graphics.drawImage(image, 0, 0, null);
   }
}

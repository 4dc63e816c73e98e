/*
 * Draws a fixed image at the origin of the target graphics, ignoring the object, width and height,
 * so the image is never scaled to the painted area.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class ImagePainter3 implements Painter {
   final BufferedImage image;

   @Override
   public void paint(Graphics2D g2, Object obj, int width, int height) {
      g2.drawImage(image, 0, 0, null);
   }

   ImagePainter3(BufferedImage image) {
      this.image = image;
   }
}

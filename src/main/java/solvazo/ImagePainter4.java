/*
 * A Swing Painter that draws one stored image at its natural size at the origin, ignoring the
 * requested width, height and object.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class ImagePainter4
    implements Painter {
  final BufferedImage image;

  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.drawImage(this.image, 0, 0, null);
  }

  ImagePainter4(BufferedImage image) {
    this.image = image;
  }
}

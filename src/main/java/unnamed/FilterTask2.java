/*
 * Callable that rotates one BufferedImage with imgscalr's Scalr.rotate, using the stored rotation
 * and BufferedImageOp filters, so the rotation can run on another thread and return its result.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

import org.imgscalr.Scalr;

public final class FilterTask2 implements Callable<BufferedImage> {
   public final Scalr.Rotation editor;
   public final BufferedImage image;
   public final BufferedImageOp[] filters;

   public FilterTask2(BufferedImage image, Scalr.Rotation ed, BufferedImageOp[] ops) {
      this.image = image;
      this.editor = ed;
      this.filters = ops;
   }

   @Override
   public BufferedImage call() throws Exception {
      return Scalr.rotate(this.image, this.editor, this.filters);
   }
}

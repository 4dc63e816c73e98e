/*
 * A Callable that resizes the image with Scalr.resize, passing index as the target size along with
 * the ops. This lets the resize run on an executor.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

import org.imgscalr.Scalr;

public final class ImageTask implements Callable<BufferedImage> {
   public final BufferedImage image;
   public final int index;
   public final BufferedImageOp[] ops;

   @Override
   public BufferedImage call() throws Exception {
      return Scalr.resize(this.image, this.index, this.ops);
   }

   public ImageTask(BufferedImage image, int index, BufferedImageOp[] ops) {
      this.image = image;
      this.index = index;
      this.ops = ops;
   }
}

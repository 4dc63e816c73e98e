package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

import org.imgscalr.Scalr;

/**
 * A Callable that hands start and end to Scalr.crop as its width and height arguments. The cut is
 * therefore taken from the image's top-left corner, and the ops are applied to the result.
 */
public final class ImageTaskRange implements Callable<BufferedImage> {
   public final BufferedImage image;
   public final int end;
   public final BufferedImageOp ops[];
   public final int start;

   @Override
   public BufferedImage call() throws Exception {
      return Scalr.crop(this.image, this.start, this.end, this.ops);
   }

   public ImageTaskRange(BufferedImage image, int index, int lastIndex, BufferedImageOp[] ops) {
      this.image = image;
      this.start = index;
      this.end = lastIndex;
      this.ops = ops;
   }
}

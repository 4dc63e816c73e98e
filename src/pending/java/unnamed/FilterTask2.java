package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterTask2 implements Callable<BufferedImage> {
   public final ProgressionOrder editor;
   public final BufferedImage image;
   public final BufferedImageOp[] filters;

   public FilterTask2(BufferedImage image, ProgressionOrder ed, BufferedImageOp[] ops) {
      this.image = image;
      this.editor = ed;
      this.filters = ops;
   }

   @Override
   public BufferedImage call() throws Exception {
      return FilterUtils.applyFilters(this.image, this.editor, this.filters);
   }
}

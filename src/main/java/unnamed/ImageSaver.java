/*
 * Runs image saves on a single worker thread, so writes happen one at a time in submission order.
 * The save method chooses a format name from a prefix of the file name and queues an
 * ImageSaveTask. Call shutdown after the last save: it refuses new tasks and waits up to a day for
 * queued ones.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ImageSaver {
   private ExecutorService executor;
   public final ImageExporter sink;

   public ImageSaver(ImageExporter sink) {
      this.sink = sink;
      this.executor = Executors.newFixedThreadPool(1);
   }

   public void shutdown() {
      this.executor.shutdown();

      try {
         // On interrupt, the stack trace is printed and the wait ends early.
         this.executor.awaitTermination(1L, TimeUnit.DAYS);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }

   public void save(BufferedImage image, File targetFile) throws IOException {
      String format = ImageWriter3.decodeString("");
      if(FileNames.nameOf(targetFile).startsWith(FormatText.decode(""))) {
         format = ImageWriter3.decodeString("");
      }

      final String formatName = format;
      Runnable task = new ImageSaveTask(this, targetFile, image, formatName);
      // The returned Future is discarded, so failures inside the task do not reach the caller of
      // save.
      this.executor.submit(task);
   }
}

/*
 * Runs on its own thread, reading a character stream in which each payload ends with the
 * ExifToolClient.imageBytes marker followed by a numeric id on the same line. Characters collect
 * in a byte buffer while a counter tracks how much of the marker has matched. On a full match the
 * buffer becomes one queue entry tagged with the parsed id: text for short payloads, otherwise a
 * decoded BufferedImage. Interruption queues an entry with id -1, and the reader and buffer are
 * closed when the loop ends.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;
import com.twelvemonkeys.image.ImageConversionException;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

public class ImageStreamReader
  implements Runnable
{
  private BlockingQueue<ImageEntry> queue;
  private Logger log = ExifToolClient.logger;
  private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
  private BufferedReader reader;

  @Override
  public void run() {
    // JVM-wide switch that keeps ImageIO from using a temporary disk cache.
    ImageIO.setUseCache(false);
    int matchCounter = 0;
    try {
      int data;
      while ((data = this.reader.read()) != -1) {
        byte b = (byte)data;
        // Checked once per character. The partial payload is dropped, and the put can block until
        // the queue has room.
        if (Thread.currentThread().isInterrupted()) {
          this.log.error(jj2000.j2k.util.auX.I(""));

          this.buffer.reset();

          this.queue.put(new ImageEntry(GifMetadataReader.I(""), -1));
          return;
        }

        synchronized (this) {
          // The counter advances on every compare. On a miss, a 123 character counts as an already
          // matched first element and any other character resets the count.
          if (data == ExifToolClient.imageBytes[(matchCounter++)]) {
            if (matchCounter == ExifToolClient.imageBytes.length) {
              this.buffer.write(data);
              // The whole marker has been seen; the id follows up to the line end or the end of the stream.
              String deviceId = "";
              while (true) {
                data = this.reader.read();
                // A 125 character is left out of the id text.
                if (data != 125 && data != -1) {
                  deviceId = deviceId + (char)data;
                }
                if ((data == 13) || (data == 10) || (data == -1))
                {
                  // A blank or unparsable id becomes -1.
                  int devId = -1;
                  try {
                    if (!deviceId.trim().isEmpty()) {
                      devId = Integer.parseInt(deviceId.trim());
                    }
                  } catch (NumberFormatException e) {
                    e.printStackTrace();
                  }
                  matchCounter = 0;

                  byte[] image = this.buffer.toByteArray();

                  this.buffer.reset();

                  String errorMsg = "";
                  if (image.length < 50) {
                    String errorImage = new String(image);
                    errorMsg = errorMsg + errorImage.trim();
                  }

                  // The line end that closed the previous entry is written into the fresh buffer
                  // by the loop body's final write, so leading CR and LF bytes are skipped here.
                  int count = 0;
                  while ((image[count] == 10) || (image[count] == 13)) {
                    count++;
                  }
                  // Short payloads are queued as raw text with the marker included. A failed image
                  // decode queues a text entry instead.
                  if (image.length < 250) {
                    this.queue.put(new ImageEntry(new String(image), devId));
                  }
                  else {
                    BufferedImage bimg = extractImage(image, count);
                    if (bimg == null) {
                      this.queue.put(new ImageEntry(jj2000.j2k.util.auX.I(""), devId));
                    }
                    else this.queue.put(new ImageEntry(bimg, devId));
                  }
                  break;
                }
              }
            }
          }
          else if (data == 123) {
            matchCounter = 1;
          } else {
            matchCounter = 0;
          }
          this.buffer.write(data); } 
      }
    } catch (IOException e) { this.log.error(GifMetadataReader.I(""));
    }
    catch (InterruptedException ignored)
    {
    }
    finally {
      try {
        this.reader.close();
        this.buffer.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  public BufferedImage extractImage(byte[] image, int count) throws ImageConversionException, IOException
  {
    // Drops the leading line-end bytes and the trailing marker, leaving only the encoded image for
    // the AWT toolkit to decode.
    byte[] b = new byte[image.length - ExifToolClient.imageBytes.length - count];
    System.arraycopy(image, count, b, 0, image.length - ExifToolClient.imageBytes.length - count);

    Image img = Toolkit.getDefaultToolkit().createImage(b);

    BufferedImageFactory factory = new BufferedImageFactory(img);
    BufferedImage bi = factory.getBufferedImage();
    return bi;
  }

  public ImageStreamReader(BlockingQueue<ImageEntry> queue, BufferedReader reader) {
    this.queue = queue;
    this.reader = reader;
  }
}

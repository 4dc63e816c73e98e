/*
 * Runnable that drains a BufferedReader line by line and logs each line as an "ExifTool error"
 * warning through the ExifToolClient logger until the stream ends. Any exception ends the loop and
 * has its stack trace printed, so the thread then finishes quietly.
 */
package unnamed;

import java.io.BufferedReader;

import org.apache.log4j.Logger;

public class ExifToolErrorReader implements Runnable {
   public Logger logger;
   public BufferedReader reader;

   public ExifToolErrorReader(BufferedReader reader) {
      this.reader = null;
      logger = ExifToolClient.logger;
      this.reader = reader;
   }

   @Override
   public void run() {
      try {
         String line;
         while ((line = reader.readLine()) != null) {
            logger.warn("ExifTool error: " + line);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}

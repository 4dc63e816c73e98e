/*
 * Builds File objects with random numeric names inside one shared directory, created on first call
 * under a path taken from a system property; the files themselves are not created here.
 */
package unnamed;

import java.io.File;
import java.util.Random;

public final class TempFileFactory {
   private static File tempDirectory;
   private static final Random random = new Random();

   public static File createTempFile(String prefix, String suffix) {
      if(tempDirectory == null) {
         tempDirectory = new File(System.getProperty(Fraction2.unscrambleText("")), BitReader2.unscrambleString(""));
         tempDirectory.mkdir();
         // Deletion on exit is registered for the directory and for each file only when the
         // checked system property is unset.
         if(System.getProperty(Fraction2.unscrambleText("")) == null) {
            tempDirectory.deleteOnExit();
         }
      }

      File file = new File(tempDirectory, prefix + random.nextInt() + suffix);
      if(System.getProperty(BitReader2.unscrambleString("")) == null) {
         file.deleteOnExit();
      }

      return file;
   }
}

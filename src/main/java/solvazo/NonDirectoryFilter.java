/*
 * Accepts every path that is not a directory, including paths that do not exist, because
 * isDirectory returns false for them.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class NonDirectoryFilter implements FileFilter {
   final SolvaZoMain owner;

   @Override
   public boolean accept(File pathname) {
      return !pathname.isDirectory();
   }

   NonDirectoryFilter(SolvaZoMain main) { owner = main; }
}

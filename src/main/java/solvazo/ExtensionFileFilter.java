/*
 * Accepts files whose extension from FileNames.getExtension matches a decoded string, ignoring
 * case; no directory check is made.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNames;
import unnamed.SampleReader;

class ExtensionFileFilter implements FileFilter {
   final SolvaZoMain owner;

   @Override
   public boolean accept(File pathname) {
      return FileNames.getExtension(pathname).equalsIgnoreCase(SampleReader.decodeString(""));
   }

   ExtensionFileFilter(SolvaZoMain main) { owner = main; }
}

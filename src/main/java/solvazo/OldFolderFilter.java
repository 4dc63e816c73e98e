/*
 * Selects directories last modified over seven days ago whose names start with a decoded prefix,
 * skipping any folder whose name matches the given folder's name, ignoring case.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;
import java.util.Calendar;
import java.util.Date;

import unnamed.SampleReader;

class OldFolderFilter implements FileFilter {
   final SolvaZoMain owner;
   final File folder;

   @Override
   public boolean accept(File file) {
      Calendar cutoff = Calendar.getInstance();
      // The cutoff is recomputed on each call: a folder modified eight days ago passes, and one
      // modified six days ago fails.
      cutoff.add(Calendar.DAY_OF_YEAR, -7);
      return (new Date(file.lastModified())).before(cutoff.getTime()) && file.isDirectory()
            && file.getName().startsWith(SampleReader.decodeString("")) && !file.getName().equalsIgnoreCase(folder.getName());
   }

   OldFolderFilter(SolvaZoMain owner, File oldFolder) {
      this.owner = owner;
      this.folder = oldFolder;
   }
}

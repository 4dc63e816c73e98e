/*
 * Runs owner.exportPhotos on the given file in a background task. On completion it sets the
 * progress display to 0 of 0 and updates the frame's count label from owner.countFolders().
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.RealVector;
import unnamed.TextTriple;

class FileLoadWorker extends BackgroundTask<String, Void> {
   final File file;
   final FileActions owner;

   @Override
   protected void done() {
      MainFrame.showProgress2(RealVector.decodeString(""), "", 0, 0);
      owner.frame.setCountLabel(owner.countFolders());
   }

   FileLoadWorker(FileActions owner, String id, boolean interruptible, File file) {
      super(id, interruptible);
      this.owner = owner;
      this.file = file;
   }

   @Override
   protected String doInBackground() {
      owner.exportPhotos(file);
      return TextTriple.decodeText("");
   }

}

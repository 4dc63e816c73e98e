/*
 * Background job that makes sure a photo has an XMP document, saves its settings into it, writes
 * the document into the source folder under the photo's XMP file name and clears the force-save
 * flag. It then loads the visual preview for the given index unless that preview already
 * validates. Errors from saving settings or loading the preview are logged and do not stop the
 * task, and done does nothing.
 */
package solvazo;

import unnamed.WeakWeakMap;

import java.io.File;

import solvazo.photo.PhotoEntry;
import unnamed.BackgroundTask;
import unnamed.BorderKeys;
import unnamed.CodedException2;
import unnamed.ImageWriter2;
import unnamed.WriteOptions;

class PhotoLoadTask extends BackgroundTask<String, Void> {

   final FolderProcessor owner;
   final PhotoEntry         photo;
   final int                index;
   final File               source;

   PhotoLoadTask(FolderProcessor folderProcessor, String label, boolean wait, PhotoEntry photoEntry,
         File sourceFolder, int index) {
      super(label, wait);
      this.owner = folderProcessor;
      this.photo = photoEntry;
      this.source = sourceFolder;
      this.index = index;
   }

   @Override
   protected String doInBackground() {
      // A missing document is created on demand so the write below has one to write.
      WriteOptions root = photo.getXmpDocument();
      if (root == null) {
         photo.initDocument();
         root = photo.getXmpDocument();
      }
      try {
         photo.saveSettings(SolvaZoMain.listNames(), true);
      } catch (CodedException2 ex) {
         // A settings failure is logged with only the file name, and the document is still
         // written.
         owner.owner.logger.error("" + photo.getFileName());
      }

      File cameraDir = new File(source + File.separator + photo.getXmpFileName());
      ImageWriter2.write(cameraDir, root);
      photo.setForceSave(false);

      try {
         // Interruption returns the same result as success; any other exception is only logged.
         if (!photo.validateVisualPreview(index)) {
            photo.loadVisualPreview(index, false, true);
         }
      } catch (InterruptedException ex) {
         return WeakWeakMap.I("");
      } catch (Exception ex) {
         owner.owner.logger.error(BorderKeys.decode(""));
      }
      return WeakWeakMap.I("");
   }

   @Override
   public void done() {
   }
}

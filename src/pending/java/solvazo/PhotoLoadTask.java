package solvazo;

import com.twelvemonkeys.util.WeakWeakMap;

import java.io.File;

import solvazo.photo.PhotoEntry;
import unnamed.BackgroundTask;
import unnamed.BorderKeys;
import unnamed.CodedException2;
import unnamed.ImageWriter2;
import unnamed.Options2;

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
      Options2 root = photo.getXmpDocument();
      if (root == null) {
         photo.ensureXmpDocument();
         root = photo.getXmpDocument();
      }
      try {
         photo.loadData(SolvaZoMain.listNames(), true);
      } catch (CodedException2 ex) {
         owner.owner.logger.error("" + photo.getFileName());
      }

      File cameraDir = new File(source + File.separator + photo.getCameraModel());
      ImageWriter2.write(cameraDir, root);
      photo.setForceSave(false);

      try {
         if (!photo.checkPreviewFresh(index)) {
            photo.buildPreview(index, false, true);
         }
      } catch (InterruptedException ex) {
         return WeakWeakMap.I("");
      } catch (Exception ex) {
         owner.owner.logger.error(BorderKeys.decodeString(""));
      }
      return WeakWeakMap.I("");
   }

   @Override
   public void done() {
   }
}

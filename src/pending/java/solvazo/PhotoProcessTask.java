package solvazo;

import java.io.File;

import solvazo.photo.PhotoEntry;
import unnamed.BackgroundTask;
import unnamed.CodedException2;
import unnamed.ImageHeaderDump;
import unnamed.ImageWriter2;
import unnamed.Options2;
import unnamed.StringDecoder;

class PhotoProcessTask extends BackgroundTask<String, Void> {

   final MainFrame          window;
   final PhotoEntry         photo;
   final int                index;

   PhotoProcessTask(MainFrame mainFrame, String statusStr, boolean forceRun, PhotoEntry photoEntry,
         int rowIndex) {
      super(statusStr, forceRun);
      this.window = mainFrame;
      this.photo = photoEntry;
      this.index = rowIndex;
   }

   @Override
   protected String doInBackground() {
      Options2 root = photo.getXmpDocument();
      if (root == null) {
         photo.ensureXmpDocument();
         root = photo.getXmpDocument();
      }
      try {
         photo.loadData(SolvaZoMain.getInstance().listNames(), true);
      } catch (CodedException2 ex) {
         ex.printStackTrace();
      }

      File cameraDir = new File(window.getOutputPath() + File.separator + photo.getCameraModel());
      ImageWriter2.write(cameraDir, root);
      photo.setForceSave(false);

      try {
         if (!photo.checkPreviewFresh(index)) {
            photo.buildPreview(index, false, true);
         }
      } catch (InterruptedException ex) {
         return ImageHeaderDump.decodeString("");
      } catch (Exception ex) {
         MainFrame.logger.error(StringDecoder.decodeString(""));
      }
      return ImageHeaderDump.decodeString("");
   }

   @Override
   public void done() {
      window.getSettingsPanel().fireTableRowsUpdated(index, index);
      window.updateSelection();
   }
}

/*
 * Prepares a photo's XMP document, saves its settings, writes the document into the frame's output
 * folder and clears force-save. It then loads the visual preview for the row if the preview does
 * not validate. done tells the settings table that this one row changed and refreshes selection,
 * so the updated values show.
 */
package solvazo;

import java.io.File;

import solvazo.photo.PhotoEntry;
import unnamed.BackgroundTask;
import unnamed.CodedException2;
import unnamed.ImageHeaderDump;
import unnamed.ImageWriter2;
import unnamed.WriteOptions;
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
      WriteOptions root = photo.getXmpDocument();
      if (root == null) {
         photo.initDocument();
         root = photo.getXmpDocument();
      }
      try {
         // A settings failure only prints a stack trace, so the XMP file is still written with
         // whatever the document holds.
         photo.saveSettings(SolvaZoMain.getInstance().listNames(), true);
      } catch (CodedException2 ex) {
         ex.printStackTrace();
      }

      File cameraDir = new File(window.getOutputPath() + File.separator + photo.getXmpFileName());
      ImageWriter2.write(cameraDir, root);
      photo.setForceSave(false);

      // Interruption returns the same result as success; any other exception is logged and the
      // task still returns normally.
      try {
         if (!photo.validateVisualPreview(index)) {
            photo.loadVisualPreview(index, false, true);
         }
      } catch (InterruptedException ex) {
         return ImageHeaderDump.decodeString("");
      } catch (Exception ex) {
         MainFrame.logger.error(StringDecoder.decode(""));
      }
      return ImageHeaderDump.decodeString("");
   }

   @Override
   public void done() {
      // Only the single row at index is reported as changed, not the whole table.
      window.getSettingsPanel().fireTableRowsUpdated(index, index);
      window.updateSelection();
   }
}

/*
 * Runnable that hands the captured photo's preview image to the shared error dialog when run.
 */
package solvazo;

import solvazo.photo.PhotoEntry;

class ShowPhotoTask implements Runnable {
   final MainFrame     window;
   final PhotoEntry photo;
   
   ShowPhotoTask(MainFrame mainFrame, PhotoEntry photoEntry) {
      this.window = mainFrame;
      this.photo   = photoEntry;
   }
   
   @Override
   public void run() {
      MainFrame.errorDialog.setPreviewImage(photo.getPreviewImage());
   }
}

/*
 * Runs app.writeMetadata on the photo list in a background task and, once the task completes,
 * calls promptNewFolder on the file actions, so the prompt comes after the metadata write.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.StringsA;

class PhotoProcessWorker2 extends BackgroundTask<String, Void> {
   final FileActions actions;
   final solvazo.photo.PhotoList photos;

   @Override
   protected void done() {
      actions.promptNewFolder();
   }

   @Override
   protected String doInBackground() {
      actions.app.writeMetadata(photos);
      return StringsA.decrypt("");
   }

   PhotoProcessWorker2(FileActions actions, String id, boolean interruptible, solvazo.photo.PhotoList photos) {
      super(id, interruptible);
      this.actions = actions;
      this.photos = photos;
   }
}

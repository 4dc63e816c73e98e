/*
 * A background task that walks the photo list in order, reporting progress and calling reload on
 * each entry. When it completes, it refreshes the frame's display, stores a new ConfigTask as the
 * frame's current task and runs that task on the shared task runner. The photo list is only read
 * here, and the frame's current task is replaced only in done.
 */
package solvazo;

import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;
import unnamed.BackgroundTask;

/**
 * Reads the settings of the given photos from their sidecar files again; then ConfigTask builds their previews.
 */
class RefreshTask2 extends BackgroundTask<String, Void> {

   final MainFrame frame;
   final PhotoList photos;

   RefreshTask2(MainFrame frame, String name, boolean flag, PhotoList photos) {
      super(name, flag);
      this.frame = frame;
      this.photos = photos;
   }

   @Override
   protected String doInBackground() {
      // Interruption and cancellation are checked before every photo, so the loop can stop partway
      // through the list. The list size is read again on each pass.
      for (int i = 0; i < photos.size() && !Thread.currentThread().isInterrupted() && !isCancelled(); i++) {
         MainFrame.showProgress2(ToolbarIcons.decodeString(""), "", i, photos.size());
         PhotoEntry photo = photos.get(i);
         photo.reload();
      }
      return ToolbarIcons.decodeString("");
   }

   @Override
   protected void done() {
      frame.refreshDisplay();
      // The ConfigTask is given this task and is stored in frame.currentTask before it runs.
      frame.currentTask = new ConfigTask(this, ToolbarIcons.decodeString(""), true);
      MainFrame.taskRunner.execute(frame.currentTask);
   }
}

/*
 * Runs a batch fill of table columns in the background. It closes the session first when enabled,
 * fills columns for the photo list at the row index, reports any failure to the user and the log,
 * and requests the progress task when the frame is modified. done reports empty progress and,
 * unless the option toggle is already selected, starts a ProgressUpdateTask on the shared task
 * runner and records it as the current task.
 */
package solvazo;

import solvazo.photo.PhotoList;
import unnamed.BackgroundTask;
import unnamed.StringUtils;
import unnamed.Triangle;

class RunBatchTask extends BackgroundTask<String, Void> {
   final MainFrame     window;
   final PhotoList  photo;
   final boolean    enabled;
   final int            index;

   RunBatchTask(MainFrame mainFrame, String label, boolean wait, boolean flag, PhotoList photoList,
         int rowIndex) {
      super(label, wait);
      this.window = mainFrame;
      this.enabled = flag;
      this.photo = photoList;
      this.index = rowIndex;
   }

   @Override
   protected String doInBackground() {
      if (enabled) {
         window.closeSession();
      } else {
         MainFrame.logger.debug(Triangle.descramble(""));
      }
      try {
         MainFrame.logger.debug(StringUtils.xorDecode(""));
         // Throwable is caught, so even an Error leaves the task able to return normally.
         window.app.fillColumns(photo, index);
      } catch (Throwable exception) {
         window.showMessage(Messages.lookup(Triangle.descramble("")), Messages.lookup(StringUtils.xorDecode("")));
         MainFrame.logger.error(Triangle.descramble(""), exception);
      }
      if (window.isModified()) {
         window.getProgressTask();
      }
      return StringUtils.xorDecode("");
   }

   @Override
   protected void done() {
      MainFrame.showProgress2(Triangle.descramble(""), "", 0, 0);
      // The toggle is selected while a ProgressUpdateTask runs, so this check keeps a second one
      // from overlapping it.
      if (window.optionToggle.isSelected()) {
         return;
      }
      window.currentTask = new ProgressUpdateTask(this, StringUtils.xorDecode(""), true);
      MainFrame.taskRunner.execute(window.currentTask);
   }
}

/*
 * Background task that runs batch processing over the parent task's photos off the calling thread.
 * When it finishes, it re-enables the frame's controls according to the auto-save checkbox and
 * reports progress with an empty label and zero counts.
 */
package solvazo;

import unnamed.ServiceConfigurationError;

import unnamed.BackgroundTask;

class ConfigTask extends BackgroundTask<String, Void> {

   final RefreshTask2 parent;

   ConfigTask(RefreshTask2 parentTask, String string, boolean flag) {
      super(string, flag);
      this.parent = parentTask;
   }

   @Override
   protected void done() {
      // Controls come back enabled only while auto-save is checked.
      parent.frame.setControlsEnabled(parent.frame.autoSaveCheck.isSelected());
      MainFrame.showProgress2(ServiceConfigurationError.I(""), "", 0, 0);
   }

   @Override
   protected String doInBackground() {
      parent.frame.processBatches(parent.photos);
      return ToolbarIcons.decodeString("");
   }
}

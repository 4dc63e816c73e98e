/*
 * Runs app.fillMissingValues in a background task. On completion it refreshes the summary and then
 * flags the last photo, so both run after the fill.
 */
package solvazo;

import unnamed.RiffReader;

import unnamed.BackgroundTask;

class ScanWorker2 extends BackgroundTask<String, Void> {
   final MainFrame owner;

   ScanWorker2(MainFrame owner, String id, boolean interruptible) {
      super(id, interruptible);
      this.owner = owner;
   }

   @Override
   protected String doInBackground() {
      owner.app.fillMissingValues();
      return RiffReader.I("");
   }

   @Override
   protected void done() {
      owner.refreshSummary();
      owner.flagLastPhoto();
   }
}

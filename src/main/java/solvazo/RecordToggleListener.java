/*
 * Reacts to changes of the filter button by switching the main frame between two modes. Turning
 * the mode on first checks setup and the photo sequence. If a check fails, it shows a notice and
 * clears playing and the fourth toggle. Otherwise it enables sorting and closes the session. It
 * then submits a SaveWorker when the sequence has changes, or selects the button and both linked
 * toggles at once. Turning the mode off restarts the task when none is running and resets the
 * labels. applyRecordingState holds the label and flag updates that both paths share.
 */
package solvazo;

import unnamed.Time;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.BackgroundTask;
import unnamed.StringListProperties;
import unnamed.TaskExecutor;

class RecordToggleListener implements ItemListener {
   final MainFrame owner;

   /**
    * The three count and exposure labels are emptied in both modes and shown only when recording.
    * owner.modified takes the flag. Sorting is switched off at the end whichever mode is applied.
    */
   final void applyRecordingState(boolean recording) {
      owner.fileLabel.setText(recording ? Messages.lookup(StringListProperties.xorTransform("")) : Messages.lookup(Time.I("")));
      owner.countLabel2.setText("");
      owner.countLabel2.setVisible(recording);
      owner.countLabel.setText("");
      owner.countLabel.setVisible(recording);
      owner.exposureLabel.setText("");
      owner.exposureLabel.setVisible(recording);
      owner.updateSelection();
      owner.modified = recording;
      owner.setSortEnabled(false);
   }

   RecordToggleListener(MainFrame owner) { this.owner = owner; }

   @Override
   public void itemStateChanged(ItemEvent ev) {
      // Returns early when the button state already equals owner.isModified(), so repeated events
      // for the same state do nothing.
      boolean selected = owner.filterButton.isSelected();
      if (selected == owner.isModified())
         return;
      if (selected) {
         if (!SolvaZoMain.isSetupComplete()) {
            // The remedy text depends on whether the platform is Linux. The notice body joins two
            // looked-up messages around it.
            String remedy = SolvaZoMain.isLinux() ? StringListProperties.xorTransform("") : Time.I("");
            owner.showNotice(
               Messages.lookup(StringListProperties.xorTransform("")),
               Messages.lookup(Time.I("")) + "" + remedy + "" + Messages.lookup(StringListProperties.xorTransform("")));
            owner.setPlaying(false);
            owner.cameraPanel2.getToggleFourth().setSelected(false);
            return;
         }
         // Refuses to start when the sequence is non-empty and either all entries share a type or
         // it is read-only. An empty sequence always passes this check.
         if (owner.getPhotoSequence().size() > 0 && (owner.getPhotoSequence().allSameType() || owner.getPhotoSequence().isReadOnly())) {
            owner.showNotice(Messages.lookup(Time.I("")), Messages.lookup(StringListProperties.xorTransform("")));
            MainFrame.logger.warn(Time.I(""));
            owner.setPlaying(false);
            owner.cameraPanel2.getToggleFourth().setSelected(false);
            return;
         }
         owner.setSortEnabled(true);
         owner.closeSession();
         // topSelected is 1 when the sequence has changes and 0 otherwise. With changes, the
         // toggles are not set here; a SaveWorker built from this listener and the button state is
         // submitted instead.
         int topSelected = owner.getPhotoSequence().hasChanges() ? 1 : 0;
         if (topSelected == 1) {
            BackgroundTask task = new SaveWorker(this, StringListProperties.xorTransform(""), false, selected);
            TaskExecutor.getInstance().submitWorker(task);
         } else if (topSelected == -1) {
            owner.filterButton.setSelected(false);
            owner.cameraPanel2.getToggleFourth().setSelected(false);
            owner.cameraPanel.getCheckbox0().setSelected(false);
            applyRecordingState(false);
         } else {
            // Without changes, the button, the fourth toggle and checkbox0 are all selected
            // together and the recording state is applied right away.
            owner.filterButton.setSelected(true);
            owner.cameraPanel2.getToggleFourth().setSelected(true);
            owner.cameraPanel.getCheckbox0().setSelected(true);
            applyRecordingState(selected);
         }
      } else {
         // restartTask(false) runs only while no tasks are running. The labels are then reset and
         // both linked toggles deselected.
         if (!owner.hasRunningTasks()) {
            owner.restartTask(false);
         }
         applyRecordingState(selected);
         owner.cameraPanel2.getToggleFourth().setSelected(false);
         owner.cameraPanel.getCheckbox0().setSelected(false);
      }
   }
}

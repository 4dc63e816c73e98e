/*
 * Runs after a batch. It selects the option toggle, steps through 50 alpha updates that are each
 * handed to the event thread and waited for, then clears the toggle and restores full opacity.
 * done sets the photo cache duration to one and refreshes the current node.
 */
package solvazo;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;
import unnamed.TreePathUtil;

class ProgressUpdateTask extends BackgroundTask<String, Void> {

   final RunBatchTask parent;

   ProgressUpdateTask(RunBatchTask parentTask, String tip, boolean flag) {
      super(tip, flag);
      this.parent = parentTask;
   }

   @Override
   protected String doInBackground() {
      // While the toggle is selected, RunBatchTask.done returns early, so no second update starts
      // during this one.
      parent.window.optionToggle.setSelected(true);
      for (int i = 0; i < 50; i++) {
         int w = i;
         try {
            // invokeAndWait blocks on each step, so the 50 steps run in order; a failed step
            // resets alpha to 1.0 and the loop continues.
            SwingUtilities.invokeAndWait(new ProgressAlphaRunnable(this, w));
         } catch (InterruptedException ex) {
            parent.window.photoView.setAlpha(1.0F);
         } catch (InvocationTargetException ex) {            
            parent.window.photoView.setAlpha(1.0F);
         }
      }
      parent.window.optionToggle.setSelected(false);
      parent.window.photoView.setAlpha(1.0F);
      return TreePathUtil.decodeString("");
   }

   @Override
   protected void done() {
      parent.window.photos.getCache().setDuration(1);
      parent.window.refreshCurrentNode();
   }
}

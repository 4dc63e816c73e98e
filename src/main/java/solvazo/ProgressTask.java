/*
 * A background fade. It selects the option toggle, then steps the photo view's alpha down over 50
 * synchronous event-thread updates, and restores full opacity and clears the toggle at the end.
 * done sets the cache duration to 1 and refreshes the current node.
 */
package solvazo;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;

class ProgressTask
    extends BackgroundTask<String, Void> {
  final PhotoProcessWorker worker;

  @Override
  protected void done() {
    this.worker.owner.photos.getCache().setDuration(1);
    this.worker.owner.refreshCurrentNode();
  }

  @Override
  protected String doInBackground() {
    this.worker.owner.optionToggle.setSelected(true);
    // invokeAndWait blocks on each step, so the alpha values are painted in order. On interrupt or
    // failure, alpha is reset to 1 and the loop continues.
    for (int i = 0; i < 50; i++) {
      final int n = i;
      try
      {
        SwingUtilities.invokeAndWait(new ProgressUpdater2(this, n));
      } catch (InterruptedException ie) {
        this.worker.owner.photoView.setAlpha(1.0F);
      } catch (InvocationTargetException ie) {
        this.worker.owner.photoView.setAlpha(1.0F);
      }
    }
    this.worker.owner.optionToggle.setSelected(false);
    this.worker.owner.photoView.setAlpha(1.0F);
    return ToolbarPanel.xorDecode("");
  }

  ProgressTask(PhotoProcessWorker worker, String name, boolean flag) {
    super(name, flag);
    this.worker = worker;
  }
}

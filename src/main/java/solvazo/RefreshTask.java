/*
 * A background task that runs the main window's queued tasks off the event thread and returns a
 * fixed string. Its done callback does nothing.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.MetadataReader;

class RefreshTask
    extends BackgroundTask<String, Void> {
  final MainFrame mainWindow;

  @Override
  protected void done()
  {
  }

  RefreshTask(MainFrame mainWindow, String name, boolean flag)
  {
    super(name, flag);
    this.mainWindow = mainWindow;
  }

  @Override
  protected String doInBackground() {
    this.mainWindow.runQueuedTasks();
    return MetadataReader.unscrambleString("");
  }
}

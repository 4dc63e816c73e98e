package solvazo;

import unnamed.BackgroundTask;
import unnamed.MetadataReader;

class RefreshTask
    extends BackgroundTask<String, Void> {
  final MainWindow mainWindow;

  @Override
  protected void done()
  {
  }

  RefreshTask(MainWindow mainWindow, String name, boolean flag)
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

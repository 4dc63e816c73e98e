/*
 * A background task queued by FileChangeListener once the user agrees to cancel running work. It
 * clears the shared suppressEvents flag and runs the preflight step. Then, on the event thread, it
 * confirms pending tasks, switches to the new file and converts the previous file's folder.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.BoundedRandom;

class SaveTask
    extends BackgroundTask<String, Void> {
  final File cur;
  final File to;
  final FileChangeListener listener;

  @Override
  protected String doInBackground() {
    MainFrame.suppressEvents = false;
    this.listener.mainWindow.runPreflight(false);
    return BoundedRandom.xorString("");
  }

  @Override
  protected void done() {
    this.listener.mainWindow.confirmAbortTasks();
    this.listener.mainWindow.applyFileSelection(this.cur, this.to);
    this.listener.mainWindow.folderProcessor.convertFolder(this.cur, false, false);
    MainFrame.suppressEvents = false;
  }

  SaveTask(FileChangeListener listener, String name, boolean flag, File cur, File to) {
    super(name, flag);
    this.listener = listener;
    this.cur = cur;
    this.to = to;
  }
}

/*
 * Deletes the photos at the given row indices and starts an export on a background thread. When
 * that finishes, it refreshes the main window's buttons, file action, totals and slider range,
 * then clears the progress display.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.DebugText;
import unnamed.Separator;

class ApplyRowsTask
    extends BackgroundTask<String, Void> {
  final MainFrame mainWindow;
  final int[] rows;

  @Override
  protected void done() {
    this.mainWindow.refreshButtons();
    this.mainWindow.resetFileAction();
    this.mainWindow.recalculate();
    // The slider maximum is the last valid photo index. With 5 photos it becomes 4, and with none
    // it becomes -1.
    this.mainWindow.getSlider().setMaximum(this.mainWindow.photos.size() - 1);
    MainFrame.showProgress2(Separator.unscramble(""), "", 0, 0);
  }

  @Override
  protected String doInBackground() {
    this.mainWindow.deletePhotos(this.rows);
    this.mainWindow.startExport();
    return DebugText.decode("");
  }

  ApplyRowsTask(MainFrame mainWindow, String name, boolean flag, int[] rows) {
    super(name, flag);
    this.mainWindow = mainWindow;
    this.rows = rows;
  }
}

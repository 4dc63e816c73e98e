/*
 * Scrolls the photo table so the first cell of the given row, including its spacing, becomes
 * visible.
 */
package solvazo;

import java.awt.Rectangle;

class ScrollToRowRunnable
    implements Runnable {
  final MainFrame mainWindow;
  final int finalRow;

  @Override
  public void run() {
    this.mainWindow.getPhotoTable().scrollRectToVisible(new Rectangle(this.mainWindow.getPhotoTable().getCellRect(this.finalRow, 0, true)));
  }

  ScrollToRowRunnable(MainFrame mainWindow, int finalRow) {
    this.mainWindow = mainWindow;this.finalRow = finalRow;
  }
}

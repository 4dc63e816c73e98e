package solvazo;

import java.awt.Rectangle;

class ScrollToRowRunnable
    implements Runnable {
  final MainWindow mainWindow;
  final int finalRow;

  @Override
  public void run() {
    this.mainWindow.getPhotoTable().scrollRectToVisible(new Rectangle(this.mainWindow.getPhotoTable().getCellRect(this.finalRow, 0, true)));
  }

  ScrollToRowRunnable(MainWindow mainWindow, int finalRow) {
    this.mainWindow = mainWindow;this.finalRow = finalRow;
  }
}

/*
 * Refreshes the table column at row plus fixedColumnCount (row 2 with 3 fixed columns gives column
 * 5), then column 1, and repaints the photo set.
 */
package solvazo;

class RowUpdateRunnable
    implements Runnable {
  final MainFrame mainWindow;
  final int row;

  @Override
  public void run() {
    ((PhotoTableModel)this.mainWindow.photoTable.getModel()).refreshColumn(this.row + PhotoTableModel.fixedColumnCount);
    ((PhotoTableModel)this.mainWindow.photoTable.getModel()).refreshColumn(1);
    this.mainWindow.getPhotoSet().repaint();
  }

  RowUpdateRunnable(MainFrame mainWindow, int row) {
    this.mainWindow = mainWindow;this.row = row;
  }
}

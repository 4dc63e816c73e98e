/*
 * An event-thread step for an ApplyRangeWorker. It refreshes the table column at row plus
 * fixedColumnCount, then column 1, and repaints the photo set.
 */
package solvazo;

class RowRepaintRunnable
    implements Runnable {
  final ApplyRangeWorker worker;
  final int row;

  @Override
  public void run() {
    ((PhotoTableModel)this.worker.owner.photoTable.getModel()).refreshColumn(this.row + PhotoTableModel.fixedColumnCount);
    ((PhotoTableModel)this.worker.owner.photoTable.getModel()).refreshColumn(1);
    this.worker.owner.getPhotoSet().repaint();
  }

  RowRepaintRunnable(ApplyRangeWorker worker, int row) {
    this.worker = worker;this.row = row;
  }
}

/*
 * Runnable that refreshes column 2 of the photo table's model and then updates the frame's
 * selection, in that order.
 */
package solvazo;

class ResetTableTask implements Runnable {
   final MainFrame owner;

   ResetTableTask(MainFrame mainFrame) {
      this.owner = mainFrame;
   }

   @Override
   public void run() {
      ((PhotoTableModel) owner.photoTable.getModel()).refreshColumn(2);
      owner.updateSelection();
   }
}

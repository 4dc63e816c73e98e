package solvazo;

class ResetTableTask implements Runnable {
   final MainFrame window;

   ResetTableTask(MainFrame mainFrame) {
      this.window = mainFrame;
   }

   @Override
   public void run() {
      ((PhotoTableModel) window.photoTable.getModel()).refreshColumn(2);
      window.updateSelection();
   }
}

/*
 * Sets the lead selection index to 0 and then clears the selection, leaving no rows selected.
 */
package solvazo;

class SelectionResetter
    implements Runnable {
  final MainFrame mainWindow;

  @Override
  public void run() {
    this.mainWindow.photoTable.getSelectionModel().setLeadSelectionIndex(0);
    this.mainWindow.photoTable.getSelectionModel().clearSelection();
  }

  SelectionResetter(MainFrame mainWindow) {
    this.mainWindow = mainWindow;
  }
}

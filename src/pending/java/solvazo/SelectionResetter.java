package solvazo;

class SelectionResetter
    implements Runnable {
  final MainWindow mainWindow;

  @Override
  public void run() {
    this.mainWindow.photoTable.getSelectionModel().setLeadSelectionIndex(0);
    this.mainWindow.photoTable.getSelectionModel().clearSelection();
  }

  SelectionResetter(MainWindow mainWindow) {
    this.mainWindow = mainWindow;
  }
}

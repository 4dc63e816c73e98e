package solvazo;

class MemoryMonitorTick
    implements Runnable {
  final MemoryMonitorThread thread;

  @Override
  public void run() {
    long max = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
    
    
    long total = Runtime.getRuntime().totalMemory() / 1024L / 1024L;
    long free = max - total;
    

    free += Runtime.getRuntime().freeMemory() / 1024L / 1024L;
    
    long used = Runtime.getRuntime().maxMemory() / 1024L / 1024L - free;
    
    this.thread.mainWindow.photoView.repaint();
    
    MainWindow.cancelButton.revalidate();
    MainWindow.cancelButton.repaint();
    MainWindow.progressBar.revalidate();
    MainWindow.progressBar.repaint();
    if ((this.thread.mainWindow.getPhotoSequence() == null) || (!this.thread.mainWindow.getPhotoSequence().isValid()) || (!this.thread.mainWindow.getPhotoSequence().isLoaded()))
    {
      if (this.thread.mainWindow.cameraPanel2.getToggle().isSelected()) {
        this.thread.mainWindow.cameraPanel2.getToggle().setSelected(false);
      }
      this.thread.mainWindow.actions.refreshItem.setEnabled(false);
    } else {
      this.thread.mainWindow.actions.refreshItem.setEnabled(true);
    }
    
    if ((this.thread.mainWindow.getPhotoSequence() != null) && (this.thread.mainWindow.getPhotoSequence().size() > 0)) {
      boolean shouldBeActive = this.thread.mainWindow.getPhotoSequence().isActive();
      boolean isActive = this.thread.mainWindow.getPhotoSequence().getSettings().getMode() == 1;
      if (shouldBeActive != isActive) {
        this.thread.mainWindow.getPhotoSequence().getSettings().setMode(this.thread.mainWindow.getPhotoSequence().isActive() ? 1 : 0);
        this.thread.mainWindow.refreshCurrentNode();
      }
    }
  }

  MemoryMonitorTick(MemoryMonitorThread thread) {
    this.thread = thread;
  }
}

/*
 * A periodic event-thread tick. It computes memory figures in megabytes and repaints the photo
 * view, cancel button and progress bar. It also keeps the refresh item, the fourth camera toggle
 * and the cache gain in step with the photo sequence.
 */
package solvazo;

class MemoryMonitorTick
    implements Runnable {
  final MemoryMonitorThread thread;

  @Override
  public void run() {
    long max = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
    
    
    long total = Runtime.getRuntime().totalMemory() / 1024L / 1024L;
    // Heap headroom not yet claimed. For example, a max of 4096 MB and a total of 1024 MB gives
    // 3072.
    long free = max - total;
    

    // Adding the free space inside the heap, say 200 MB, gives 3272 MB available in all.
    free += Runtime.getRuntime().freeMemory() / 1024L / 1024L;
    
    // Used is max minus available: 4096 − 3272 = 824 MB, which equals total minus free.
    long used = Runtime.getRuntime().maxMemory() / 1024L / 1024L - free;
    
    this.thread.mainWindow.photoView.repaint();
    
    MainFrame.cancelButton.revalidate();
    MainFrame.cancelButton.repaint();
    this.thread.mainWindow.progressBar.revalidate();
    this.thread.mainWindow.progressBar.repaint();
    // A missing, not fully valid or not ready sequence disables refresh and forces the fourth
    // camera toggle off.
    if ((this.thread.mainWindow.getPhotoSequence() == null) || (!this.thread.mainWindow.getPhotoSequence().allValid()) || (!this.thread.mainWindow.getPhotoSequence().isReady()))
    {
      if (this.thread.mainWindow.cameraPanel2.getToggleFourth().isSelected()) {
        this.thread.mainWindow.cameraPanel2.getToggleFourth().setSelected(false);
      }
      this.thread.mainWindow.actions.refreshItem.setEnabled(false);
    } else {
      this.thread.mainWindow.actions.refreshItem.setEnabled(true);
    }
    
    if ((this.thread.mainWindow.getPhotoSequence() != null) && (this.thread.mainWindow.getPhotoSequence().size() > 0)) {
      boolean shouldBeActive = this.thread.mainWindow.getPhotoSequence().hasNonZeroVisualExposure();
      // A cache gain of 1 marks visual exposure as active. The gain is written only on a mismatch,
      // so refreshCurrentNode runs only when the state actually changes.
      boolean isActive = this.thread.mainWindow.getPhotoSequence().getCache().getGain() == 1;
      if (shouldBeActive != isActive) {
        this.thread.mainWindow.getPhotoSequence().getCache().setGain(this.thread.mainWindow.getPhotoSequence().hasNonZeroVisualExposure() ? 1 : 0);
        this.thread.mainWindow.refreshCurrentNode();
      }
    }
  }

  MemoryMonitorTick(MemoryMonitorThread thread) {
    this.thread = thread;
  }
}

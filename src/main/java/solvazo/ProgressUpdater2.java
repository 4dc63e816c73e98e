/*
 * One fade step with alpha 1 − n/50. So n = 0 gives 1.0, n = 25 gives 0.5, and the last step, n =
 * 49, gives 0.02.
 */
package solvazo;

class ProgressUpdater2
    implements Runnable {
  final ProgressTask task;
  final int n;

  @Override
  public void run() {
    float progress = 1.0F - this.n / 50.0F;
    this.task.worker.owner.photoView.setAlpha(progress);
    this.task.worker.owner.photoView.repaint();
  }

  ProgressUpdater2(ProgressTask task, int n) {
    this.task = task;
    this.n = n;
  }
}

/*
 * When run, repaints the preview canvas of the owner of the given ImageLoadTask2; it changes no
 * other state.
 */
package unnamed;

/**
 * Repaints the preview once the strip preview is built.
 */
public class FinishRunnable implements Runnable {

    public final ImageLoadTask2 task;

    public FinishRunnable(ImageLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.previewCanvas.repaint();
    }
}

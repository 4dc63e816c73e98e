/*
 * Resets the owner's progress bar to zero and then shows the preview panel.
 */
package unnamed;

/**
 * Shows the preview's progress bar when the strip preview starts.
 */
public class StartRunnable implements Runnable {

    public final ImageLoadTask2 task;

    public StartRunnable(ImageLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.progressBar.setValue(0);
        task.owner.previewPanel.setVisible(true);
    }
}

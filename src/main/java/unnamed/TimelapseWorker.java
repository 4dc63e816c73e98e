/*
 * Background task that walks the project's photo sequence, refreshing each photo's visual exposure
 * and reporting progress. When it finishes, done re-enables the action only if the sequence had
 * changes when the task was created, refreshes column 3 of the settings panel and updates the
 * selection.
 */
package unnamed;

public class TimelapseWorker
    extends BackgroundTask<String, Void>
{
    public boolean refreshWhenDone;
    public final SmoothingAction controller;

    public TimelapseWorker(SmoothingAction action, String taskName, boolean enabled)
    {
        super(taskName, enabled);
        this.controller = action;
        // Captured at construction, before any work runs, so done acts on the state the sequence
        // had then.
        refreshWhenDone = controller.project.getPhotoSequence().hasChanges();
    }

    @Override
    public void done()
    {
        if (refreshWhenDone)
        {
            controller.setEnabled(true);
        }
        controller.project.getSettingsPanel().refreshColumn(3);
        controller.project.updateSelection();
    }

    @Override
    public String doInBackground()
    {
        try
        {
            // The size is read again on every step, and the loop stops early when the thread is
            // interrupted or the task is cancelled.
            for (int i = 0; i < controller.project.getPhotoSequence().size() && !Thread.currentThread().isInterrupted() && !isCancelled(); ++i)
            {
                final int j = i;
                controller.project.getPhotoSequence().get(j).refreshVisualExposure();
                // Progress is the current index against size - 1, so the last of 10 photos reports
                // 9 of 9.
                solvazo.MainFrame.showProgress2(
                        PngHeader.I(""), solvazo.Messages.lookup(
                                ServiceRegistry.I_3("")
                        ), j,
                        controller.project.getPhotoSequence().size() - 1);
                controller.project.updateSelection();
            }

            // Progress is reset to 0 of 0 only when the loop ends without throwing.
            solvazo.MainFrame.showProgress2(PngHeader.I(""), "", 0, 0);
        }
        catch (Throwable e)
        {
            // Any Throwable, including Errors, is logged and not rethrown, so the method still
            // returns its fixed string.
            solvazo.MainFrame.logger.error(
                    ServiceRegistry.I_3(""),
                    e);
        }

        return PngHeader.I("");
    }
}

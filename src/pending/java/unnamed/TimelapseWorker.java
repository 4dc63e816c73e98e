package unnamed;

import com.drew.imaging.png.PngHeader;
import com.twelvemonkeys.util.service.ServiceRegistry;

public class TimelapseWorker
    extends BackgroundTask<String, Void>
{
    public boolean refreshWhenDone;
    public final SmoothingAction controller;

    public TimelapseWorker(SmoothingAction action, String taskName, boolean enabled)
    {
        super(taskName, enabled);
        this.controller = action;
        refreshWhenDone = controller.frame.getPhotoSequence().isDirty();
    }

    @Override
    public void done()
    {
        if (refreshWhenDone)
        {
            controller.setBusy(true);
        }
        controller.frame.getSettingsPanel().setMode(3);
        controller.frame.updateSelection();
    }

    @Override
    public String doInBackground()
    {
        try
        {
            for (int i = 0; i < controller.frame.getPhotoSequence().size() && !Thread.currentThread().isInterrupted() && !isCancelled(); ++i)
            {
                final int j = i;
                controller.frame.getPhotoSequence().get(j).recalculate();
                solvazo.MainFrame.showProgress2(
                        PngHeader.I(""), solvazo.Messages.lookup(
                                ServiceRegistry.I_3("")
                        ), j,
                        controller.frame.getPhotoSequence().size() - 1);
                controller.frame.updateSelection();
            }

            solvazo.MainFrame.showProgress2(PngHeader.I(""), "", 0, 0);
        }
        catch (Throwable e)
        {
            solvazo.MainFrame.logger.error(
                    ServiceRegistry.I_3(""),
                    e);
        }

        return PngHeader.I("");
    }
}

/*
 * A background task that asks the dialog to refresh its preview, rescans the folder named in its
 * source path field, then calls showBusyLater and returns the task's name.
 */
package unnamed;

import java.io.File;

/**
 * Counts the frames of the timelapse dialog's source folder again after its options changed.
 */
public class OptionDialog extends BackgroundTask<String, Void> {

    public final TimelapseDialog owner;

    public OptionDialog(TimelapseDialog owner, String title, boolean showProgress) {
        super(title, showProgress);
        this.owner = owner;
    }

    @Override
    public String doInBackground() {
        owner.refreshPreviewLater();
        // The path is read from the text field when the task runs, not when it is created.
        owner.scanSource(new File(owner.sourcePathField.getText()));
        owner.showBusyLater();
        return getName();
    }
}

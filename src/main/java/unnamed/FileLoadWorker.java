/*
 * Runs as a background task that, when the dialog's source chooser has a selected file, passes it
 * to the dialog's loadFolder. With no selection it loads nothing. Either way the task's name is
 * the result.
 */
package unnamed;

/**
 * Loads the folder selected in the timelapse dialog's source tree: its preview and its frame count.
 */
public class FileLoadWorker extends BackgroundTask<String, Void> {

    public final TimelapseDialog owner;

    public FileLoadWorker(TimelapseDialog owner, String title, boolean showProgress) {
        super(title, showProgress);
        this.owner = owner;
    }

    @Override
    public String doInBackground() {
        if (owner.getSourceChooser().getSelectedFile() != null) {
            owner.loadFolder(owner.getSourceChooser().getSelectedFile());
        }
        return getName();
    }
}

/*
 * Runs the dialog's frame export as a named background task: doInBackground passes the captured
 * files to exportFrames and returns the file it gives back.
 */
package unnamed;

import java.io.File;

/**
 * Builds the time-slice strip of the files the export dialog holds when the task is made and writes it (ExportDialog.exportFrames).
 */
public class StripExportTask extends BackgroundTask<File, Void> {

    public final ExportDialog owner;
    private final File[] files;

    public StripExportTask(ExportDialog owner, String name, boolean blocking) {
        super(name, blocking);
        this.owner = owner;
        // Only the array reference is kept, so element changes made before the task runs still
        // show, while a new array later assigned to sourceFiles does not.
        this.files = owner.sourceFiles;
    }

    @Override
    public File doInBackground() {
        return owner.exportFrames(files);
    }
}

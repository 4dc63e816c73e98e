/*
 * Runs FolderProcessor.convertAndReplaceFiles on one folder as a background task and returns the
 * folder's path, then shows that folder in the window again once the task is done.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;

// Converts the photos of one folder in the background (see FolderProcessor.convertAndReplaceFiles).
class FolderTask extends BackgroundTask<String, Void> {

    final FolderProcessor owner;
    final File folder;

    FolderTask(FolderProcessor owner, String name, boolean blocking, File folder) {
        super(name, blocking);
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    protected String doInBackground() {
        owner.convertAndReplaceFiles(folder);
        return folder.getPath();
    }

    @Override
    protected void done() {
        // false keeps the log, so messages written during the conversion remain visible.
        owner.owner.refreshFileView(folder, false);
    }
}

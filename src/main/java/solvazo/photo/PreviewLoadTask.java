/*
 * A background task that builds a photo's visual preview when the main frame reports a
 * modification or a refresh is forced, and counts failed attempts on the photo. The result string
 * marks a skip, an interruption or a completed run. done queues a repaint on the UI thread and
 * clears the photo's loadPending flag.
 */
package solvazo.photo;

import unnamed.RiffReader;

import java.io.File;

import javax.swing.SwingUtilities;

import solvazo.SolvaZoMain;

import unnamed.BackgroundTask;
import unnamed.WrappedException3;

// load image preview in background
class PreviewLoadTask extends BackgroundTask<String, Void> {

    final PhotoEntry photo;
    final File file;
    final boolean forceRefresh;

    PreviewLoadTask(PhotoEntry photo, String message, boolean cancellable, boolean forceRefresh, File file) {
        super(message, cancellable);
        this.photo = photo;
        this.forceRefresh = forceRefresh;
        this.file = file;
    }

    @Override
    protected String doInBackground() {
        if (SolvaZoMain.mainFrame.isModified() || forceRefresh) {
            // An existing preview is kept and not rebuilt.
            if (!photo.hasVisualPreview()) {
                try {
                    if (!photo.createVisualPreview(file)) {
                        // failedLoads only grows here, and the warning reports its running count.
                        photo.failedLoads++;
                        PhotoEntry.log.warn("Error loading visual preview for: " + file.getName() + " tried " + photo.failedLoads + " times.");
                    }
                } catch (InterruptedException e) {
                    return WrappedException3.decodeString("");
                }
            }
        } else {
            return WrappedException3.decodeString("");
        }
        return RiffReader.I("");
    }

    /**
     * hand over to the UI thread and clear the pending flag
     */
    @Override
    protected void done() {
        // loadPending is cleared on this thread right after the repaint is queued, not after the
        // repaint runs.
        SwingUtilities.invokeLater(new RepaintTask(this));
        photo.loadPending = false;
    }
}

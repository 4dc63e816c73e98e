/*
 * Runs the owner's folder processing in the background and then updates the interface for that
 * folder. The constructor stores the folder and three flags, which doInBackground passes to
 * processFolder in the same order. done refreshes the file view, may apply the preview, can record
 * an export setting for the folder and clears the progress display.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.CharWeightTable;
import unnamed.Labels2;
import unnamed.SequenceSettings;

/**
 * Background worker that processes a folder and optionally marks it for export.
 */
class ExportWorker extends BackgroundTask<String, Void> {

    final FolderProcessor owner;
    final boolean forceFlag;
    final boolean skipExisting;
    final boolean exportAfter;
    final File file;

    ExportWorker(FolderProcessor _owner, String message, boolean interrupt, File _file, boolean force, boolean existing, boolean export) {
        super(message, interrupt);
        owner = _owner;
        file = _file;
        forceFlag = force;
        skipExisting = existing;
        exportAfter = export;
    }

    @Override
    protected void done() {
        // Update UI
        owner.owner.refreshFileView(file, false);
        if (!MainFrame.backgroundTasks.isEmpty() && MainFrame.backgroundTasks.size() == 0 && !MainFrame.backgroundTasks.hasPending()) {
            SolvaZoMain.mainFrame.applyPreview();
        }
        // A setting is written for the processed folder only when the worker was created with
        // export requested.
        if (exportAfter) {
            SequenceSettings.setSetting(file, CharWeightTable.decodeText((Object) ""), Labels2.decode(""));
        }
        // Both progress displays are reset with zero current and total values once the work ends.
        MainFrame.showProgress(CharWeightTable.decodeText((Object) ""), "", 0, 0);
        MainFrame.showProgress(Labels2.decode(""), "", 0, 0);
    }

    @Override
    protected String doInBackground() {

        owner.processFolder(file, forceFlag, skipExisting, exportAfter);

        return CharWeightTable.decodeText((Object) "");
    }

}

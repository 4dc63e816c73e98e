/*
 * Background task that disables the owner's generate button, loads the folder in
 * SolvaZoMain.lastImportFolder into the dialog, then asks the dialog to show its busy state later.
 */
package unnamed;

import java.io.File;

import solvazo.SolvaZoMain;

public class FileLoadWorker2 extends BackgroundTask<String, Void> {

    public final TimelapseDialog owner;
    
    public FileLoadWorker2(TimelapseDialog owner, String title, boolean showProgress) {
        super(title, showProgress);
        this.owner = owner;
    }

    @Override
    public String doInBackground() {
        this.owner.generateButton.setEnabled(false);
        owner.loadFolder(new File(SolvaZoMain.lastImportFolder));
        owner.showBusyLater();
        return TextCodec.decode("");
    }

    @Override
    public void done() {
    }
}

/*
 * A background task that has its owner write the metadata of the main frame's photos and returns
 * the task's name. When it completes, it has the owner shut down its workers, so that shutdown
 * comes only after the write has finished.
 */
package solvazo;

import unnamed.BackgroundTask;

/**
 * Writes the changed metadata of all photos, then shuts the application down.
 */
class SaveTask2 extends BackgroundTask<String, Void> {
    final SolvaZoMain owner;

    @Override
    protected String doInBackground() {
        owner.writeMetadata(SolvaZoMain.mainFrame.getPhotos());
        return getName();
    }

    @Override
    protected void done() {
        owner.shutdownWorkers();
    }

    SaveTask2(SolvaZoMain owner, String name, boolean blocking) {
        super(name, blocking);
        this.owner = owner;
    }
}

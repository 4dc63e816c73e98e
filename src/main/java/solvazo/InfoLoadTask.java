/*
 * Runs the owner's exportSelected as a background task and returns its string; done clears the
 * status, updates controls, refreshes the current node and re-enables the export action.
 */
package solvazo;

import unnamed.BackgroundTask;

class InfoLoadTask extends BackgroundTask<String, Void> {

    final MainFrame owner;

    protected String doInBackground()
    {
        return owner.exportSelected();
    }

    InfoLoadTask(MainFrame mainwindow, String s, boolean flag)
    {
        super(s, flag);
        owner = mainwindow;
    }

    protected void done()
    {
        owner.clearStatus();
        owner.updateControls();
        owner.refreshCurrentNode();
        owner.actions.exportAction.setEnabled(true);
    }
}

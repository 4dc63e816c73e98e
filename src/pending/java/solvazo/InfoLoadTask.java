package solvazo;

import unnamed.BackgroundTask;

class InfoLoadTask extends BackgroundTask<String, Void> {

    final MainWindow owner;

    protected String doInBackground()
    {
        return owner.exportSelected();
    }

    InfoLoadTask(MainWindow mainwindow, String s, boolean flag)
    {
        super(s, flag);
        owner = mainwindow;
    }

    protected void done()
    {
        owner.hideProgress();
        owner.updateControls();
        owner.refreshCurrentNode();
        owner.actions.exportAction.setEnabled(true);
    }
}

/*
 * Copies or moves a list of photo files to a target folder as a background task: doInBackground
 * passes the stored list and options to the owner's copyPhotos, and done rescans both file
 * choosers, clears the progress display and clears the busy state.
 */
package solvazo;

import java.io.File;
import java.util.Vector;

import unnamed.ArcLengthSpline;
import unnamed.BackgroundTask;
import unnamed.ComponentParams;

class BatchTask extends BackgroundTask<String, Void> {

    final MainFrame owner;
    final File target;
    final boolean includeExif;
    final boolean moveMode;
    final Vector files;
    final boolean overwrite;
    final boolean deleteSource;
    final int startIndex;
    protected String doInBackground()
    {
        // On a false result the task returns at once, skipping resetFileAction and the pause.
        boolean flag = owner.copyPhotos(files, target, moveMode, includeExif, overwrite, deleteSource, startIndex, keepStructure);
        if (!flag)
            return ArcLengthSpline.unscramble("");
        owner.resetFileAction();
        try
        {
            // After a successful copy the task waits one second before returning; an interrupt
            // only shortens this wait, since the exception is ignored.
            Thread.sleep(1000L);
        }
        catch (InterruptedException interruptedexception) { }
        return ComponentParams.decode("");
    }


    /**
     * flag1 to flag5 map in order to moveMode, includeExif, overwrite, deleteSource and
     * keepStructure; i becomes startIndex.
     */
    BatchTask(MainFrame mainwindow, String s, boolean flag, Vector vector, File file, boolean flag1, boolean flag2, boolean flag3, boolean flag4, int i, boolean flag5)
    {
        super(s, flag);
        owner = mainwindow;
        files = vector;
        target = file;
        moveMode = flag1;
        includeExif = flag2;
        overwrite = flag3;
        deleteSource = flag4;
        startIndex = i;
        keepStructure = flag5;
    }

    protected void done()
    {
        MainFrame.errorDialog.getSourceChooser().rescanCurrentDirectory();
        MainFrame.errorDialog.getOutputChooser().rescanCurrentDirectory();
        MainFrame.showProgress2(ArcLengthSpline.unscramble(""), "", 0, 0);
        MainFrame.errorDialog.setBusy(false);
    }

    final boolean keepStructure;
}

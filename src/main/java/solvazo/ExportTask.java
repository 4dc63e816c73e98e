/*
 * Loads one photo of a file array in the background, reloads it and builds its visual preview,
 * then posts progress for the whole batch. The batch position is taken from the owner's task
 * runner, so several of these tasks running for one array share a single progress display. Every
 * outcome returns a string: interruption and any other exception are caught and turned into a
 * return value instead of propagating.
 */
package solvazo;

import unnamed.BeanMap;

import java.io.File;

import solvazo.photo.PhotoEntry;
import unnamed.BackgroundTask;
import unnamed.ImageSize;

class ExportTask extends BackgroundTask<String, Void> {

    final File files[];
    final int index;

    protected String doInBackground()
    {
        try
        {
            File file = files[index];
            PhotoEntry photoentry = owner.owner.app.readPhotoFile(file, null);
            photoentry.reload();
            photoentry.loadVisualPreview(index, false, true);
            // Files done are counted as the array length minus the tasks still pending: with 10
            // files and 3 pending, 7 are reported.
            int i = files.length - owner.taskRunner.pendingCount();
            // Once nothing is pending the count reaches the length, and no progress is posted for
            // the last file.
            if (i < files.length)
            {
                MainFrame mainwindow = owner.owner;
                MainFrame.showProgress(ImageSize.decodeString(""),
                        Messages.lookup(BeanMap.j(""))
                        + " " + this.file.getName(), i, files.length);
            }
        }
        catch (InterruptedException interruptedexception)
        {
            return ImageSize.decodeString("");
        }
        catch (Exception exception)
        {
            return BeanMap.j("");
        }
        return ImageSize.decodeString("");
    }

    /**
     * The name and flag go to BackgroundTask; file is only the name shown in the progress text,
     * apart from files[index], which is the one loaded.
     */
    ExportTask(FolderProcessor folderprocessor, String s, boolean flag, File afile[], int i, File file)
    {
        super(s, flag);
        owner = folderprocessor;
        files = afile;
        index = i;
        this.file = file;
    }

    final FolderProcessor owner;
    final File file;
}

package solvazo;

import com.twelvemonkeys.util.BeanMap;

import java.io.File;

import solvazo.photo.PhotoEntry;
import unnamed.BackgroundTask;
import unnamed.ImageSize;

class LoadPhotoTask extends BackgroundTask<String, Void> {

    final File files[];
    final int index;

    protected String doInBackground()
    {
        try
        {
            File file = files[index];
            PhotoEntry photoentry = owner.owner.app.loadPhoto(file, null);
            photoentry.prepare();
            photoentry.update(index, false, true);
            int i = files.length - owner.taskRunner.getRemainingCount();
            if (i < files.length)
            {
                MainWindow mainwindow = owner.owner;
                MainWindow.showProgress(ImageSize.decode(""),
                        Messages.lookup(BeanMap.j(""))
                        + " " + this.file.getName(), i, files.length);
            }
        }
        catch (InterruptedException interruptedexception)
        {
            return ImageSize.decode("");
        }
        catch (Exception exception)
        {
            return BeanMap.j("");
        }
        return ImageSize.decode("");
    }

    LoadPhotoTask(FolderProcessor folderprocessor, String s, boolean flag, File afile[], int i, File file)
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

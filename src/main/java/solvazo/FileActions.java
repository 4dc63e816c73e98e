/*
 * Works on the window's one photo list: loadFile empties it and refills it in place, and keeps its
 * own copy of what it read in loadedData, which readFile and getLoadedData report. The dialog
 * methods only gather a folder or a name and then hand the long work to a background task on
 * MainFrame.taskRunner. That task is stored as frame.currentTask, where the window's running-task
 * checks and abort look for it. loadFile and exportPhotos check the thread's interrupt flag
 * between files and post progress through MainFrame.showProgress2, so they can run off the event
 * thread and stop early when their task is cancelled.
 */
package solvazo;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import solvazo.photo.PhotoFileFilters;
import solvazo.photo.PhotoList;
import unnamed.FileNames;
import unnamed.StringDecoder;

// File commands of the main window: loading a folder with its settings, and copying the loaded folder elsewhere.
public class FileActions {

    public final SolvaZoMain app;
    public final MainFrame frame;

    public FileActions(SolvaZoMain app, MainFrame frame) {
        this.app = app;
        this.frame = frame;
    }

    // the number of sub-folders in the folder of the loaded sequence
    public int countFolders() {
        PhotoList photos = frame.getPhotoSequence();
        // An empty sequence returns before get(0) is reached.
        if (photos.isEmpty())
            return 0;
        // Only the folder of the first photo is counted; listFiles returns null when that path is
        // not a readable directory, which counts as 0.
        File[] folders = new File(photos.get(0).getPhotoDir()).listFiles(PhotoFileFilters.folderFilter());
        return folders == null ? 0 : folders.length;
    }

    // lets the user choose a folder and loads its photos with their stored settings in the background (LoadFileWorker)
    public void importFiles() {
        // Opens in the window's current folder; with none loaded getDirectory gives null and the
        // chooser opens in its default folder.
        JFileChooser chooser = new JFileChooser(frame.getDirectory());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION)
            return;
        // Stored as currentTask before it runs, so hasRunningTasks and confirmAbortTasks see it at
        // once.
        frame.currentTask = new LoadFileWorker(this, StringDecoder.decode(""), true, chooser.getSelectedFile());
        MainFrame.taskRunner.execute(frame.currentTask);
    }

    // lets the user choose a folder and copies the folder of the loaded sequence into it in the background (FileCopyTask)
    public void exportFiles() {
        // Without a loaded folder there is nothing to copy, so no dialog is shown.
        if (frame.getDirectory() == null)
            return;
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION)
            return;
        // The source is the window's current folder and the target the chosen one.
        frame.currentTask = new FileCopyTask(frame, StringDecoder.decode(""), true, new File(frame.getDirectory()), chooser.getSelectedFile());
        MainFrame.taskRunner.execute(frame.currentTask);
    }

    // the photos the last loadFile read
    private PhotoList loadedData = new PhotoList();

    // reads the photos of the folder, in the order of their file names, into the window's list; the folder becomes the window's
    public void loadFile(File folder) {
        File[] files = folder.listFiles(frame.imageFilter);
        PhotoList loaded = new PhotoList();
        if (files != null) {
            // File sorts by path name, character by character: img10 comes before img2.
            Arrays.sort(files);
            // An interrupt stops the reading early; the photos read so far still replace the
            // window's list below.
            for (int i = 0; i < files.length && !Thread.currentThread().isInterrupted(); i++) {
                MainFrame.showProgress2(folder.getName(), files[i].getName(), i, files.length);
                loaded.add(app.readPhotoFile(files[i], null));
            }
        }
        PhotoList photos = frame.getPhotoSequence();
        // Cleared and refilled rather than replaced, because the table model and graph view hold
        // this same list object.
        photos.clear();
        photos.addAll(loaded);
        // A separate list from the window's, so later edits to the window's list do not change
        // loadedData, though both hold the same entries.
        loadedData = loaded;
        // true clears the log along with making the folder the window's own.
        frame.refreshFileView(folder, true);
    }

    // asks for the name of a new folder beside the photos, with the capture date or the selected photo's name as its prefix;
    // makes it and copies the photos into it in the background (FileLoadWorker)
    public void promptNewFolder() {
        PhotoList photos = frame.getPhotoSequence();
        if (photos.isEmpty())
            return;
        JTextField name = new JTextField(20);
        JCheckBox datePrefix = new JCheckBox(Messages.lookup(StringDecoder.decode("")));
        datePrefix.addItemListener(new PrefixCheckListener(frame, name,
                frame.readCaptureTime(new java.util.Vector<File>(Arrays.asList(photos.get(0).getSourceFile())))));
        int row = frame.getPhotoTable().getSelectedRow();
        JCheckBox namePrefix = new JCheckBox(Messages.lookup(StringDecoder.decode("")));
        // The selected view row is turned into a photo index, with 0 when nothing is selected; the
        // array holds that single index.
        namePrefix.addItemListener(new TextFieldToggleListener(frame, name, new int[]{row < 0 ? 0 : frame.getPhotoTable().convertRowIndexToModel(row)}));
        // A cancelled dialog or a name of only spaces leaves everything as it was.
        if (JOptionPane.showConfirmDialog(frame, new Object[]{name, datePrefix, namePrefix}, frame.getTitle(),
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION || name.getText().trim().isEmpty())
            return;
        File folder = new File(photos.get(0).getPhotoDir(), name.getText().trim());
        // mkdirs also returns false when the folder already exists, so isDirectory tells that case
        // apart and an existing folder is used as it is.
        if (!folder.mkdirs() && !folder.isDirectory()) {
            MainFrame.logger.error(folder.getPath());
            return;
        }
        SwingUtilities.invokeLater(new ChooserRefreshTask(frame, folder));
        frame.currentTask = new FileLoadWorker(this, StringDecoder.decode(""), true, folder);
        MainFrame.taskRunner.execute(frame.currentTask);
    }

    // reads the photos of the folder like loadFile; false when it holds none
    public boolean readFile(File folder) {
        loadFile(folder);
        // Reports on loadedData, the list loadFile has just set.
        return !loadedData.isEmpty();
    }

    // deletes the file once the user confirms it (FileListPanel's remove button)
    public void confirmDelete(File file) {
        // The && only deletes after a confirmation; a delete that fails is logged with its path.
        if (frame.showConfirmDialog(file.getPath(), null, true) && !file.delete()) {
            MainFrame.logger.error(file.getPath());
        }
    }

    public PhotoList getLoadedData() {
        return loadedData;
    }

    // copies the files of the loaded photos into the given folder
    public void exportPhotos(File folder) {
        FileNames.ensureExists(folder);
        PhotoList photos = frame.getPhotoSequence();
        // Stops at the next photo when the thread is interrupted; the files copied so far stay.
        for (int i = 0; i < photos.size() && !Thread.currentThread().isInterrupted(); i++) {
            File source = photos.get(i).getSourceFile();
            MainFrame.showProgress2(folder.getName(), source.getName(), i, photos.size());
            try {
                // Each file keeps its own name in the target folder.
                FileNames.copy(source, new File(folder, source.getName()));
            } catch (IOException e) {
                // A failed copy is logged and the loop goes on with the next photo.
                MainFrame.logger.error(source.getPath(), e);
            }
        }
    }
}

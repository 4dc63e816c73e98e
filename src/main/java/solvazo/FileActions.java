package solvazo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JFileChooser;

import solvazo.photo.PhotoFileFilters;
import solvazo.photo.PhotoList;

// File commands of the main window: import and export of the sequence's settings file.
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
        if (photos.isEmpty())
            return 0;
        File[] folders = new File(photos.get(0).getPhotoDir()).listFiles(PhotoFileFilters.photoFilter());
        return folders == null ? 0 : folders.length;
    }

    public void importFiles() {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION)
            return;
        try {
            frame.getPhotoSequence().loadProperties(new FileInputStream(chooser.getSelectedFile()));
        } catch (IOException e) {
            MainFrame.logger.error(chooser.getSelectedFile().getPath(), e);
        }
    }

    public void exportFiles() {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION)
            return;
        try (OutputStream out = new FileOutputStream(chooser.getSelectedFile())) {
            frame.getPhotoSequence().getProperties().store(out, null);
        } catch (IOException e) {
            MainFrame.logger.error(chooser.getSelectedFile().getPath(), e);
        }
    }
}

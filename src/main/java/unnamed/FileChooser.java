package unnamed;

import java.io.File;

import javax.swing.JFileChooser;

// The folder chooser shown inside FileChooserDialog, which provides the buttons
public class FileChooser extends JFileChooser {
	public FileChooser(File baseDirectory) {
		super(baseDirectory);
		setFileSelectionMode(DIRECTORIES_ONLY);
		setMultiSelectionEnabled(true);
		setControlButtonsAreShown(false);
	}
}

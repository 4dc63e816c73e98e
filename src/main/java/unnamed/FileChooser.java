/*
 * Sets JFileChooser up for picking several folders without its own buttons, and swaps in
 * LRFileChooserUI on every look-and-feel update. selectFolder and refreshView both go through
 * setCurrentFile, which hands the folder to that UI's updateModel.
 */
package unnamed;

import java.io.File;

import javax.swing.JFileChooser;

// The folder chooser shown inside FileChooserDialog, which provides the buttons; its folders are
// shown as a tree (LRFileChooserUI), in the detail view with the photo count and states of each folder
public class FileChooser extends JFileChooser {
	private boolean detailView;

	public FileChooser(File baseDirectory) {
		super(baseDirectory);
		setFileSelectionMode(DIRECTORIES_ONLY);
		setMultiSelectionEnabled(true);
		setControlButtonsAreShown(false);
	}

	public FileChooser(File baseDirectory, boolean detailView) {
		this(baseDirectory);
		this.detailView = detailView;
	}

	/**
	 * JFileChooser's constructor already calls updateUI, before detailView is assigned, so
	 * isDetailView returns false while that first UI is built.
	 */
	@Override
	public void updateUI() {
		setUI(new LRFileChooserUI(this));
	}

	public boolean isDetailView() {
		return detailView;
	}

	// shows and selects the given folder in the tree
	public void setCurrentFile(File file) {
		((LRFileChooserUI) getUI()).updateModel(file);
	}

	// selects the folder, or the home folder when it is gone; returns the one selected
	public File selectFolder(File folder) {
		// A missing path or a plain file falls back to the home directory of the file system view.
		File dir = folder.isDirectory() ? folder : getFileSystemView().getHomeDirectory();
		setCurrentFile(dir);
		return dir;
	}

	// reads the folder tree again, keeping the selection
	public void refreshView() {
		// getSelectedFile is null when nothing is selected, and it is passed on as is.
		setCurrentFile(getSelectedFile());
	}
}

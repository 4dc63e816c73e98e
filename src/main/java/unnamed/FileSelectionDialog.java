package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import solvazo.FileActions;
import solvazo.MainFrame;
import solvazo.ScaleSizes;

public class FileSelectionDialog extends JDialog {

	private FileListPanel panel;
	private FileActions listener;

	/**
	 * Creates a dialog box that can be used to select multiple files.
	 * 
	 * @param Title
	 * @param files
	 * @param listener
	 */
	public FileSelectionDialog(final JFrame parent,final String Title,
			final File[] files, final FileActions listener) {
		super(parent,Title);
		this.panel = new FileListPanel(files, listener);

		this.setMinimumSize(new Dimension(ScaleSizes.getInstance()
				.scaleIntWithFactor(650, 0.6f), ScaleSizes.getInstance()
				.scaleIntWithFactor(430, 0.4f)));

		this.panel.setBorder(BorderFactory.createEmptyBorder(
				MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING,
				MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING));

		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(this.panel, LayoutNode.decode(""));

		this.pack();
	}

	/**
	 * Refresh the table
	 */
	public void refresh() {
		this.panel.removeSelected();
	}

	/**
	 * Gets the selected file.
	 * 
	 * @return The selected file. This is mostlikey only valid after the action
	 *         has been performed.
	 */
	public File getSelectedFile() {
		return this.panel.getSelectedFile();
	}
}

/*
 * Asks the user for a folder name in a confirm dialog and creates that folder inside the output
 * chooser's current directory. The panel stacks a label, the name field and spacing struts, all
 * scaled through ScaleSizes. The field gets focus when shown and is recolored on every edit. On
 * OK, one directory level is created; on success the chooser's UI model learns of the folder and
 * it becomes the current file, otherwise an error dialog shows the attempted path. Closing or
 * cancelling does nothing.
 */
package unnamed;


import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import solvazo.Messages;
import solvazo.ScaleSizes;

public class NewFolderAction implements ActionListener {

	public NewFolderAction(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JPanel newFolderPanel = new JPanel();
		newFolderPanel.setLayout(new BoxLayout(newFolderPanel,
				BoxLayout.Y_AXIS));
		newFolderPanel.setPreferredSize(new Dimension(ScaleSizes
				.getInstance().scaleDimension(350), ScaleSizes.getInstance()
				.scaleDimension(100)));

		JTextField folderNameField = new JTextField();
		folderNameField.setText(""); 
		// Unbounded width with the preferred height lets BoxLayout stretch the field sideways
		// without growing it vertically.
		folderNameField.setMaximumSize(new Dimension(Integer.MAX_VALUE,
				folderNameField.getPreferredSize().height));

		Box inputBox = Box.createVerticalBox();
		inputBox.add(folderNameField);
		inputBox.add(Box.createVerticalStrut(ScaleSizes.getInstance()
				.scaleDimension(5)));
		newFolderPanel.add(new JLabel(Messages.lookup(JPEGSegment
				.I("")) + ""));
		newFolderPanel.add(Box.createVerticalStrut(ScaleSizes.getInstance()
				.scaleDimension(10)));
		newFolderPanel.add(inputBox);
		newFolderPanel.add(Box.createVerticalStrut(ScaleSizes.getInstance()
				.scaleDimension(10)));

		// Requests focus once the field is added to the visible dialog, so typing can start at
		// once.
		folderNameField.addAncestorListener(new FocusOnAncestorListener());
		folderNameField.getDocument().addDocumentListener(
				new FieldColorUpdater(folderNameField));
		
		JPanel containerPanel = new JPanel(new BorderLayout());
		containerPanel.add(newFolderPanel, StringCodec.decode(""));

		int fdresult = JOptionPane.showConfirmDialog(owner, containerPanel,
				Messages.lookup(JPEGSegment.I("")),
				JOptionPane.DEFAULT_OPTION);
		// Any result but OK, including closing the window, leaves the file system untouched.
		if (fdresult != JOptionPane.OK_OPTION) {
			return;
		}
		final String folderName = folderNameField.getText();
		// The name is appended to the current directory with the platform separator; an empty name
		// yields the current directory itself, which already exists, so mkdir fails.
		File newFolder = new File(((LRFileChooserUI) owner.outputChooser.getUI()).getCurrentFile()
				+ File.separator + folderName);
		// mkdir makes only the last path element and returns false if it exists or its parent is
		// missing, which leads to the error branch.
		if (newFolder.mkdir()) {
			((LRFileChooserUI)owner.outputChooser.getUI()).updateModel(newFolder);
			owner.outputChooser.setCurrentFile(newFolder);
		}
		else {
			MessageDialogs.showMessageTyped(owner,
					Messages.lookup(StringCodec.decode("")) + "\n"
							+ newFolder.getPath(),
					Messages.lookup(JPEGSegment
							.I("")),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	public final TimelapseDialog owner;
}

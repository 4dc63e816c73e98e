/*
 * Responds to an action by showing a modal list of the existing files recorded for the folder the
 * file chooser currently shows. For the output folder, the list comes from the photo sequence's
 * properties, and each missing file is logged and passed to setValue. For any other folder, it
 * comes from SequenceSettings, is cleaned of null and missing entries, and is saved back. In both
 * paths an empty result shows a message and no list.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.BezierPatch;
import unnamed.ErrorTable;
import unnamed.LRFileChooserUI;
import unnamed.MessageListDialog;
import unnamed.SequenceSettings;

class OpenFileListener2 implements ActionListener {
	final MainFrame window;

	@Override
	public void actionPerformed(ActionEvent arg0)
	{
		// The cast requires the chooser to use an LRFileChooserUI.
		File currentDir = ((LRFileChooserUI) window.fileChooser.getUI())
				.getCurrentFile();
		String[] filenames = null;
		if (currentDir.getPath().equals(window.getOutputPath())) {
			filenames = window.getPhotoSequence().getProperties()
					.getValues(
						ErrorTable.get("")); //NOI18N
			Vector verified = new Vector();
			for (String filename: filenames) {
				File filename2 = new File(filename);
				if (filename2.exists()) {
					verified.add(filename);
				} else
				{
					MainFrame.logger.debug(""+filename);
					window.getPhotoSequence().getProperties().setValue(
						BezierPatch.decodeText(""), //NOI18N
						filename);
				}
			}
			// The values are read again so the list reflects the updates made in the loop above.
			filenames = window.getPhotoSequence().getProperties().getValues(
				ErrorTable.get("")); //NOI18N
			if (filenames == null || (filenames.length == 0)) {
				window.showMessage(
					Messages.lookup(BezierPatch.decodeText("")), //NOI18N
					Messages.lookup(ErrorTable.get(""))); //NOI18N
				return;
			}
			MessageListDialog mu = new MessageListDialog(SolvaZoMain.mainFrame,true, filenames,

				currentDir.getName());
			mu.setLocationRelativeTo(SolvaZoMain.mainFrame);
			mu.setVisible(true);

			return;
		}

		filenames = SequenceSettings.loadSequenceNames(currentDir);
		if (filenames == null || filenames.length <= 0) {
			window.showMessage(
				Messages.lookup(BezierPatch.decodeText("")), //NOI18N
				Messages.lookup(ErrorTable.get(""))); //NOI18N
			return;
		}
		Vector vector = new Vector();
		for (int i = 0; i < filenames.length; i++) {
			if (filenames[i] == null) continue;

			File filename2 = new File(filenames[i]);
			if (filename2.exists()) {
				vector.add(filenames[i]);
			}

		}
		filenames = (String[]) vector.toArray(new String[0]);
		// The filtered list is saved before the empty check, so a folder whose files are all gone
		// is stored with an empty list.
		SequenceSettings.saveSequence(currentDir, filenames);
		if (filenames.length <= 0) {
			window.showMessage(
				Messages.lookup(BezierPatch.decodeText("")), //NOI18N
				Messages.lookup(ErrorTable.get(""))); //NOI18N
			return;
		}
		MessageListDialog mu = new MessageListDialog(SolvaZoMain.mainFrame,true, filenames,
			currentDir.getName());
		mu.setLocationRelativeTo(SolvaZoMain.mainFrame);
		mu.setVisible(true);
	}

	OpenFileListener2(MainFrame window)
	{
		this.window = window;
	}
}

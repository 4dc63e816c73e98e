/*
 * Enables the dialog's OK button only while exactly one file is selected, and rechecks this on
 * every property change the listener receives.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class SelectionChangeListener
	implements PropertyChangeListener {

	public final FileChooserDialog dialog;

	@Override
	public void propertyChange(PropertyChangeEvent event) { 
		dialog.okButton.setEnabled(dialog.fileChooser.getSelectedFiles().length == 1);
	}

	public SelectionChangeListener(FileChooserDialog dialog) {
		this.dialog = dialog;
	}
}

/*
 * Watches a file chooser's property changes and passes the new value to the dialog's
 * setOutputFolder only for a selected-file change whose value is an existing directory. Other
 * events, plain files and a null selection are ignored.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Takes a folder chosen in the output tree of the timelapse dialog as its output folder.
 */
public class OutputPropertyListener implements PropertyChangeListener {

	public final TimelapseDialog owner;

	public OutputPropertyListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(evt.getPropertyName())
				&& evt.getNewValue() instanceof File && ((File) evt.getNewValue()).isDirectory()) {
			owner.setOutputFolder((File) evt.getNewValue());
		}
	}
}

/*
 * Acts only on a newly selected directory while the dialog is not busy: it cancels any running
 * load and queues a new FileLoadWorker on the frame's background queue.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Loads a folder chosen in the source tree of the timelapse dialog in the background.
 */
public class SourcePropertyListener implements PropertyChangeListener {

	public final TimelapseDialog owner;

	public SourcePropertyListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(evt.getPropertyName())
				&& evt.getNewValue() instanceof File && ((File) evt.getNewValue()).isDirectory() && !owner.busy) {
			// The previous task is cancelled, and interrupted if it is running, before owner.task
			// is overwritten.
			if (owner.task != null) {
				owner.task.cancel(true);
			}
			owner.task = new FileLoadWorker(owner, KeyDecoder.decode(""), true);
			owner.parentFrame.backgroundQueue.execute(owner.task);
		}
	}
}

/*
 * Forwards each change event unchanged to the export dialog's onResolutionChanged; the dialog is
 * fixed at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AutoLevelBoxChangeListener implements ChangeListener {
	public final ExportDialog2 dialog;

	public AutoLevelBoxChangeListener(ExportDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		dialog.onResolutionChanged(e);
	}
}

/*
 * Passes each slider change event straight to the dialog's onSliderOffset; the dialog is fixed at
 * construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AdjustSliderListener implements ChangeListener {
	public final ExportDialog2 dialog;

	public AdjustSliderListener(ExportDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		dialog.onSliderOffset(e);
	}
}

/*
 * Passes each item state change, selected or deselected alike, to the export dialog's shared
 * onItemChanged handler.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class SmoothRadioListener implements ItemListener {
	public final ExportDialog2 dialog;

	public SmoothRadioListener(ExportDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		dialog.onItemChanged(e);
	}
}

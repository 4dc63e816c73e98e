/*
 * Forwards each item state change unchanged to the export dialog's onItemChanged; the dialog is
 * fixed at construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class AutoRadioListener implements ItemListener {
	public final ExportDialog2 dialog;

	public AutoRadioListener(ExportDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		dialog.onItemChanged(e);
	}
}

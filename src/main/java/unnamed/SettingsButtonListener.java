/*
 * Forwards every action event from its button, unchanged, to the export dialog's onExportAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SettingsButtonListener implements ActionListener {
	public final ExportDialog2 dialog;

	public SettingsButtonListener(ExportDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.onExportAction(e);
	}
}

/*
 * Passes every action event straight to the export dialog's onSaveAction method, with no filtering
 * by source or command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionEventRelay implements ActionListener
{
	public final ExportDialog2 dialog;

	public ActionEventRelay(ExportDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		dialog.onSaveAction(evt);
	}
}

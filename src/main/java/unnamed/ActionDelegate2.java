/*
 * Forwards every action event it receives to the owning AboutDialog's closeDialog, so the event's
 * source closes that dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate2 implements ActionListener {

	public ActionDelegate2(AboutDialog p_owner) {
		this.owner = p_owner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.closeDialog(evt);
	}

	public final AboutDialog owner;
}

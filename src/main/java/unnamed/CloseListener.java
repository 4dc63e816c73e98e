/*
 * Passes each action event on to onClose of the TimelapseDialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CloseListener implements ActionListener {

	public final TimelapseDialog owner;

	public CloseListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onClose(e);
	}
}

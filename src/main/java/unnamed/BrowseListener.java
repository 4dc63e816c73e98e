/*
 * Forwards each action event, unchanged, to the owning TimelapseDialog's onBrowse.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BrowseListener implements ActionListener {

	public final TimelapseDialog owner;

	public BrowseListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onBrowse(e);
	}
}

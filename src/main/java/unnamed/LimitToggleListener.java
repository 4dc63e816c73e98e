/*
 * Forwards each action event, unchanged, to the owning TimelapseDialog's updateSizeFields and
 * holds no state besides that owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LimitToggleListener implements ActionListener {

	public final TimelapseDialog owner;

	public LimitToggleListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.updateSizeFields(e);
	}
}

/*
 * Passes every action event straight to the timelapse dialog's updateOptions.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SizeToggleListener implements ActionListener {

	public final TimelapseDialog owner;

	public SizeToggleListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.updateOptions(e);
	}
}

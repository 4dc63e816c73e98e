/*
 * Holds the panel it was built with and passes every action event, unchanged, to its onResetAction
 * handler; it keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Right button: resets the effects.
public class RightButtonListener implements ActionListener {
	public final TimelapseOptionsPanel panel;

	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.onResetAction(e);
	}

	public RightButtonListener(TimelapseOptionsPanel panel) {
		this.panel = panel;
	}
}

/*
 * Forwards every action event, unchanged, to the panel's onCheckToggle; the panel is fixed at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Left button: applies the timelapse setting.
public class LeftButtonListener implements ActionListener {
	public final TimelapseOptionsPanel panel;

	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.onCheckToggle(e);
	}

	public LeftButtonListener(TimelapseOptionsPanel panel) {
		this.panel = panel;
	}
}

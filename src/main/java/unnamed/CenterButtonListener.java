/*
 * Forwards each action event unchanged to the panel's onApplyAction; the panel is fixed at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Centre button: commits the timelapse setting.
public class CenterButtonListener implements ActionListener {
	public final TimelapseOptionsPanel panel;

	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.onApplyAction(e);
	}

	public CenterButtonListener(TimelapseOptionsPanel panel) {
		this.panel = panel;
	}
}

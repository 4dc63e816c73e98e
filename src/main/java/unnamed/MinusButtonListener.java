/*
 * Forwards each action event, the event itself included, to the panel's stepDown; the panel is
 * fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Minus button: moves the smoothing slider down.
public class MinusButtonListener implements ActionListener {
	public final TimelapseOptionsPanel panel;

	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.stepDown(e);
	}

	public MinusButtonListener(TimelapseOptionsPanel panel) {
		this.panel = panel;
	}
}

/*
 * Passes each action event straight to the panel's onDecrease; the panel reference is fixed at
 * construction and the listener keeps nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Minus button: moves the interval slider down.
public class StepButtonListener implements ActionListener {
	public final IntervalSettingsPanel panel;

	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.onDecrease(e);
	}

	public StepButtonListener(IntervalSettingsPanel panel) {
		this.panel = panel;
	}
}

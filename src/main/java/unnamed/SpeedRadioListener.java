/*
 * Forwards each change event of the radio button to onSpeedChanged; Swing fires these on arming
 * and pressing as well as on selection.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Speed radio buttons: sets the minimum step.
public class SpeedRadioListener implements ChangeListener {
	public final TimelapseOptionsPanel panel;

	@Override
	public void stateChanged(ChangeEvent e) {
		this.panel.onSpeedChanged(e);
	}

	public SpeedRadioListener(TimelapseOptionsPanel panel) {
		this.panel = panel;
	}
}

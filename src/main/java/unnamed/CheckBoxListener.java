/*
 * Forwards each change event unchanged to the panel's onCheckBoxChanged; the panel is fixed at
 * construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Enable check box: shows the frame count.
public class CheckBoxListener implements ChangeListener {
	public final TimelapseOptionsPanel panel;

	@Override
	public void stateChanged(ChangeEvent e) {
		this.panel.onCheckBoxChanged(e);
	}

	public CheckBoxListener(TimelapseOptionsPanel panel) {
		this.panel = panel;
	}
}

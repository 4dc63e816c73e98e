/*
 * Forwards each action event unchanged to the stepUp method of the timelapse options panel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder14 implements ActionListener {
	public final TimelapseOptionsPanel settings;

	@Override
	public void actionPerformed(ActionEvent e) {
		this.settings.stepUp(e);
	}

	public ActionForwarder14(TimelapseOptionsPanel settings) {
		this.settings = settings;
	}
}

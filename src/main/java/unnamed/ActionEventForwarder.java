/*
 * Passes every action event it receives to the playback panel's onActionClicked method, with no
 * filtering.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionEventForwarder implements ActionListener
{
	public final PlaybackControlPanel panel;

	public ActionEventForwarder(PlaybackControlPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		panel.onActionClicked(evt);
	}
}

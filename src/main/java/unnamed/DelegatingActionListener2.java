/*
 * Routes every action event, unchanged, to the panel's onIncrease; the panel is fixed at
 * construction and the listener holds nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Plus button: moves the interval slider up.
public class DelegatingActionListener2 implements ActionListener {
	public final IntervalSettingsPanel panel;

	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.onIncrease(e);
	}

	public DelegatingActionListener2(IntervalSettingsPanel panel) {
		this.panel = panel;
	}
}

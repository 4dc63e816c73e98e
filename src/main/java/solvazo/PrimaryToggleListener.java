/*
 * Copies the selection state of the toggle button that fired the event onto the fourth toggle of
 * the main window's camera panel.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class PrimaryToggleListener implements ActionListener {
	final MainFrame window;

	@Override
	public void actionPerformed(ActionEvent arg0)
 {
		JToggleButton tb = (JToggleButton) arg0.getSource();
		JToggleButton tb2 = window.cameraPanel2
			.getToggleFourth();
		// It writes only when the two states differ, so a button that already matches is left
		// alone.
		if (tb.isSelected() != tb2.isSelected())
			tb2.setSelected(tb.isSelected());
	}

	PrimaryToggleListener(MainFrame window)
	{
		this.window = window;
	}
}

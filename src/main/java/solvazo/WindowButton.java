/*
 * A JButton showing an icon that also keeps its owner window and two integer fields, slot and
 * mode, both starting at 0.
 */
package solvazo;

import javax.swing.Icon;
import javax.swing.JButton;

class WindowButton extends JButton {

	int slot = 0;
	final MainFrame window;

	int mode = 0;

	WindowButton(MainFrame window, Icon icon) {
		super(icon);
		this.window = window;
	}

}

/*
 * Sends every action event of the button it is attached to, unchanged, to the dialog's onCancel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DialogButtonForwarder implements ActionListener {
	public final FileChooserDialog target;

	public DialogButtonForwarder(FileChooserDialog target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.target.onCancel(event);
	}
}

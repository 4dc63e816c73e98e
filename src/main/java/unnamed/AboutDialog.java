/*
 * A dialog whose close handler hides it and then disposes it to release its window resources; the
 * other handler ignores its event.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;

public class AboutDialog extends JDialog {

	void closeDialog(ActionEvent evt) {
		setVisible(false);
		dispose();
	}

	void doNothing(ActionEvent evt) {
	}
}

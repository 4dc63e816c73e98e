/*
 * Recolors a text field's foreground as its text is typed or deleted. The field is always checked
 * with TextUtil.isSafeIdentifier: light gray if the text passes, salmon if not.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import solvazo.Colors;

/**
 * Recolors the field's text whenever its document changes.
 */
public class FieldColorUpdater implements DocumentListener {

	public FieldColorUpdater(final JTextField nameField) {
		field = nameField;
	}

	private void updateColor(final JTextField target) {
		final String updateName = target.getText();
		target.setForeground(TextUtil.isSafeIdentifier(updateName) ? Color.LIGHT_GRAY
				: Colors.salmon);
	}

	/**
	 * Swing fires this for attribute changes, not text edits, so no recolor is needed here.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		// The stored field is recolored rather than anything read from the event, so one listener
		// serves one field.
		updateColor(field);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		updateColor(field);
	}

	public JTextField field;
}

/*
 * Watches the editor text field's document and handles an insert, a removal and an attribute
 * change the same way: it parses the field's whole text with the field's own formatter. A parsed
 * Number reaches the slider as a double through setScaledValue. Any other value, a parse failure,
 * or a field without a formatter changes nothing.
 */
package unnamed;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Moves the editor's slider to the number being typed; text that is no number yet leaves it.
public class TextChangeListener implements DocumentListener {
    public final SliderCellEditor editor;

    public TextChangeListener(SliderCellEditor editor) {
        this.editor = editor;
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        update();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        update();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        update();
    }

    private void update() {
        JFormattedTextField.AbstractFormatter formatter = editor.textField.getFormatter();
        // With no formatter installed there is nothing to parse the text with.
        if (formatter == null) {
            return;
        }
        try {
            // The whole text is parsed, not just the edit. For example, typing 2 after 1 parses
            // 12.
            Object value = formatter.stringToValue(editor.textField.getText());
            if (value instanceof Number) {
                // Only Number results are applied, because setScaledValue takes a double.
                editor.slider.setScaledValue(((Number) value).doubleValue());
            }
        } catch (ParseException e) {
            // not a number yet while typing
        }
    }
}

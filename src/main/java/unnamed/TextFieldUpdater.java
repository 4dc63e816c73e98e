package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Keeps a TextComponentBinding's recorded text in step with its component. One instance acts as
 * document filter, document listener, action listener, focus listener and property listener. Every
 * route ends in syncFromField, which stores the owner's current text as the last text and fires a
 * change from the previous value to it. Filter edits are applied before syncing, so the sync sees
 * the new text.
 */
public class TextFieldUpdater extends DocumentFilter implements ActionListener, DocumentListener, FocusListener, PropertyChangeListener {
    public final TextComponentBinding owner;

    public void insertUpdate(DocumentEvent event) {
        this.updateSilently();
    }

    public void actionPerformed(ActionEvent event) {
        this.syncFromField();
    }

    /**
     * The hint argument is ignored.
     */
    public TextFieldUpdater(TextComponentBinding owner, AccessTag hint) {
        this(owner);
    }

    @Override
    public void replace(DocumentFilter.FilterBypass bypass, int offset, int length, String text, AttributeSet attributes) throws BadLocationException {
        super.replace(bypass, offset, length, text, attributes);
        this.onTextChanged();
    }

    /**
     * Rebinds to the component's current document: the filter is removed before the binding's
     * document is replaced and installed after it, and then the text is synced.
     */
    public void propertyChange(PropertyChangeEvent event) {
        TextComponentBinding.removeFilter(this.owner);
        TextComponentBinding.setDocument(this.owner, TextComponentBinding.getComponent(this.owner).getDocument());
        TextComponentBinding.installFilter(this.owner);
        this.syncFromField();
    }

    /**
     * Sets the binding's updating flag for the length of the sync; the finally block clears it
     * even if the sync throws.
     */
    private void updateSilently() {
        try {
            TextComponentBinding.setUpdating(this.owner, true);
            this.onTextChanged();
        } finally {
            TextComponentBinding.setUpdating(this.owner, false);
        }

    }

    @Override
    public void insertString(DocumentFilter.FilterBypass bypass, int offset, String text, AttributeSet attributes) throws BadLocationException {
        super.insertString(bypass, offset, text, attributes);
        this.onTextChanged();
    }

    private TextFieldUpdater(TextComponentBinding owner) {
        this.owner = owner;
    }

    public void focusLost(FocusEvent event) {
        // Temporary focus losses, such as another window briefly taking focus, are ignored.
        if (!event.isTemporary()) {
            this.syncFromField();
        }

    }

    @Override
    public void remove(DocumentFilter.FilterBypass bypass, int offset, int length) throws BadLocationException {
        super.remove(bypass, offset, length);
        this.onTextChanged();
    }

    public void focusGained(FocusEvent event) {
    }

    private void onTextChanged() {
        this.syncFromField();
    }

    public void removeUpdate(DocumentEvent event) {
        this.updateSilently();
    }

    /**
     * Attribute-only changes leave the text unchanged, so they are ignored.
     */
    public void changedUpdate(DocumentEvent event) {
    }

    /**
     * One edit can arrive here twice, once through the filter and once through the document
     * listener, so a single edit can fire two changes.
     */
    private void syncFromField() {
        Object previous = TextComponentBinding.getLastText(this.owner);
        // The previous value is read before it is overwritten, so the change carries both the old
        // and the new text.
        TextComponentBinding.setLastText(this.owner, this.owner.getText());
        this.owner.firePropertyChange(previous, TextComponentBinding.getLastText(this.owner));
    }
}

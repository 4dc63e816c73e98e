/*
 * Watches the file chooser's property changes and passes only multi-selection changes on to the
 * owner UI.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFileChooser;

// Gives the chooser's folder tree the chooser's selection mode.
public class ChooserPropertyChangeListener implements PropertyChangeListener {
    public final LRFileChooserUI owner;

    public ChooserPropertyChangeListener(LRFileChooserUI owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (JFileChooser.MULTI_SELECTION_ENABLED_CHANGED_PROPERTY.equals(event.getPropertyName())) {
            // The new value of this property is a Boolean; a null value would throw
            // NullPointerException when unboxed.
            owner.setMultiSelectionEnabled(((Boolean) event.getNewValue()).booleanValue());
        }
    }
}

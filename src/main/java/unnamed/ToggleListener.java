/*
 * Keeps a SelectedProperty's stored selected flag in step with its live isSelected value. Any
 * item-state or property change re-reads that value, stores it and fires a property change
 * carrying the old and new stored values.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ToggleListener implements ItemListener, PropertyChangeListener {

    public final SelectedProperty owner;

    public void itemStateChanged(ItemEvent e) {
        refresh();
    }

    public void propertyChange(PropertyChangeEvent event) {
        refresh();
    }

    /**
     * The AccessTag argument is ignored.
     */
    public ToggleListener(SelectedProperty owner, AccessTag l) {
        this(owner);
    }

    private ToggleListener(SelectedProperty owner) {
        this.owner = owner;
    }

    private void refresh() {
        boolean oldValue = SelectedProperty.readSelected(owner);
        SelectedProperty.assignSelected(owner, owner.isSelected());
        // The new value is read back after assignment rather than reusing isSelected, so the event
        // reports what was actually stored.
        owner.firePropertyChange(Boolean.valueOf(oldValue),
                Boolean.valueOf(SelectedProperty.readSelected(owner)));
    }
}

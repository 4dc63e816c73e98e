/*
 * Listens for Swing change events and bean property changes. On either one, it copies the owning
 * SpinnerBinding's spinner value into the binding's stored value, then fires a property change
 * from the previous stored value to the new one.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ChangeRefresher implements ChangeListener, PropertyChangeListener {
    public final SpinnerBinding owner;

    public void stateChanged(final ChangeEvent e) {
        this.refresh();
    }

    public void propertyChange(final PropertyChangeEvent evt) {
        this.refresh();
    }

    private void refresh() {
        final Object oldValue = SpinnerBinding.readValue(this.owner);

        final Object newValue = this.owner.getSpinnerValue();
        SpinnerBinding.assignValue(this.owner, newValue);

        // The new value is read back through readValue rather than taken from newValue, so the
        // event carries what the binding actually holds.
        this.owner.firePropertyChange(oldValue, SpinnerBinding.readValue(this.owner));
    }

    private ChangeRefresher(final SpinnerBinding owner) {
        this.owner = owner;
    }

    public ChangeRefresher(final SpinnerBinding owner, final Marker args) {
        this(owner);
    }
}

/*
 * Exposes a button's selected state as an observable property. Reads and writes go directly to the
 * button, while a ToggleListener is attached only once a listener is added and detached when
 * listeners are cleared.
 */
package unnamed;

import javax.swing.AbstractButton;

public final class SelectedProperty extends ObservableBean {
	
    private boolean selected;
    private AbstractButton button;
    private ToggleListener listener;
    
    SelectedProperty(AbstractButton button) {
        super("selected");
        this.button = button;
    }

    static boolean readSelected(SelectedProperty property) {
        return property.selected;
    }

    static boolean assignSelected(SelectedProperty property, boolean value) {
        return property.selected = value;
    }

    public boolean isSelected() {
        return button.isSelected();
    }

    public void setSelected(boolean selected) {
        button.setSelected(selected);
    }

    @Override
    public void onListenerAdded() {
        listener = new ToggleListener(this, null);
        // Records the state at the moment listening starts; readSelected and assignSelected reach
        // this cached value.
        selected = isSelected();
        button.addItemListener(listener);
        // Also subscribes to replacement of the button's model, not just item changes.
        button.addPropertyChangeListener("model", listener);
    }
    
    @Override
    public void onListenersCleared() {
        button.removeItemListener(listener);
        button.removePropertyChangeListener("model", listener);
        // Dropping the listener lets the next onListenerAdded build a fresh one.
        listener = null;
    }
    
}

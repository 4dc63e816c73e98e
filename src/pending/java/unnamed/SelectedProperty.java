package unnamed;

import javax.swing.AbstractButton;

public final class SelectedProperty extends ObservableBean {
	
    private boolean selected;
    private AbstractButton button;
    private ToggleListener listener;
    
    private SelectedProperty(AbstractButton button) {
        super("selected");
        this.button = button;
    }

    public boolean isSelected() {
        return button.isSelected();
    }

    public void setSelected(boolean selected) {
        button.setSelected(selected);
    }

    @Override
    public void onListenerAdded() {
        listener = new ToggleListener();
        selected = isSelected();
        button.addItemListener(listener);
        button.addPropertyChangeListener("model", listener);
    }
    
    @Override
    public void onListenersCleared() {
        button.removeItemListener(listener);
        button.removePropertyChangeListener("model", listener);
        listener = null;
    }
    
}

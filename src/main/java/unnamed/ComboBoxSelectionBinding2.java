/*
 * Mirrors a combo box's selected item into a cached value, which is published as the observable
 * "selectedItem" property. Swing listeners are attached only when an observer registers, and they
 * are detached when observers are cleared. While attached, each selection action or model
 * replacement refreshes the cache and fires a change notification. getSelected and setSelected
 * talk to the combo box directly, whereas the static getValue and setValue read and write only the
 * cache.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;

/**
 * Binds the selected object of a JComboBox, to an Observable.
 */
public final class ComboBoxSelectionBinding2 extends ObservableBean {

	private JComboBox comboBox;
	private Object value;
	private ValueChangeListener2 listener;
	
	public ComboBoxSelectionBinding2(final JComboBox comboBox) {
		super("selectedItem");
		this.comboBox = comboBox;
	}

	
	public static Object getValue(final ComboBoxSelectionBinding2 binding) {
		return binding.value;
	}

	public static void setValue(final ComboBoxSelectionBinding2 binding, final Object value) {
		binding.value = value;
	}

	public Object getSelected() {
		return comboBox.getSelectedItem();
	}
	
	public void setSelected( final Object element) {
		comboBox.setSelectedItem(element);
	}

	/**
	 * Add listeners to update the combobox element
	 */
	@Override
	public void onListenerAdded() {
		listener = new ValueChangeListener2();
		// The current selection is captured before listening starts, so the cache holds a real
		// value even if no event ever fires.
		value = comboBox.getSelectedItem();
		comboBox.addActionListener(listener);
		comboBox.addPropertyChangeListener("model", listener);
	}

	/**
	 * Remove change listeners
	 */
	@Override
	public void onListenersCleared() {
		comboBox.removeActionListener(listener);
		comboBox.removePropertyChangeListener("model", listener);
		listener = null;
		// Once detached, the cache is reset to null rather than left stale.
		value = null;
	}

    /**
     * Updates the value when the combo box selection or model changes.
     *
     */
    private class ValueChangeListener2 implements ActionListener, PropertyChangeListener {

        @Override
        public void actionPerformed(final ActionEvent e) {
            value = comboBox.getSelectedItem();
            // The cache is assigned before onChanged, so anything reached through the notification
            // that reads getValue sees the new selection.
            onChanged(true);
        }

        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            // Swapping the model can change the selected item without an action event, which is
            // why the "model" property is watched as well.
            value = comboBox.getSelectedItem();
            onChanged(true);
        }

    }

}

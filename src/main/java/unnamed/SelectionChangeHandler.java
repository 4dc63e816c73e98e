/*
 * Keeps a SelectionBinding's stored value in step with a list selection. valueChanged reacts to
 * selection events and propertyChange to a replaced selection model. Both go through syncValue,
 * which stores the new selection and fires the old and new values.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Tells a SelectionBinding's listeners when the table's selection (or its selection model) changes.
 */
public class SelectionChangeHandler implements ListSelectionListener, PropertyChangeListener {
    public final SelectionBinding binding;

    public SelectionChangeHandler(SelectionBinding binding, AccessMarker marker) {
        this.binding = binding;
    }

    public void valueChanged(ListSelectionEvent event) {
        // Adjusting events are dropped only for bindings whose name ends in "_IGNORE_ADJUSTING";
        // all other bindings update on every intermediate step.
        if (event.getValueIsAdjusting() && binding.name.endsWith("_IGNORE_ADJUSTING")) {
            return;
        }
        syncValue();
    }

    /**
     * Moves this listener from the old model to the new one, so later events come from the model
     * now in use. Both event values must be ListSelectionModels, since a null one would throw
     * here.
     */
    public void propertyChange(PropertyChangeEvent event) {
        ((ListSelectionModel) event.getOldValue()).removeListSelectionListener(this);
        ((ListSelectionModel) event.getNewValue()).addListSelectionListener(this);
        syncValue();
    }

    // Stores the current selection and reports the old and new value to the binding.
    private void syncValue() {
        // The old value is read before setValue replaces it, so the fired event carries both.
        Object value = SelectionBinding.getValue(binding);
        // A binding whose name starts with "selectedElements" stores the selected elements; any
        // other binding stores the selection.
        SelectionBinding.setValue(binding, binding.name.startsWith("selectedElements")
                ? binding.getSelectedElements() : binding.getSelection());
        binding.fireValueChanged(value, SelectionBinding.getValue(binding));
    }
}

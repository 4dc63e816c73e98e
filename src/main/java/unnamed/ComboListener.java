/*
 * Handles status events for a ComboBoxBinding through its static accessors. Events from the combo
 * adapter mean the target combo box changed: the binding is reset and the model's active flag
 * follows selectability. Other non-adjusting events carry a new element list. The combo box and
 * its SelectableListModel are created on the first list event and reused after that.
 */
package unnamed;

import java.util.List;

import javax.swing.JComboBox;

/**
 * Listens to the combo box slot and to the element list of a ComboBoxBinding: sets the
 * combo box up with a model of the bound list, and hands the model each new list.
 */
public class ComboListener implements IdListener {
    public final ComboBoxBinding owner;

    public ComboListener(ComboBoxBinding owner, AccessMarker marker) {
        this.owner = owner;
    }

    public void onEvent(StatusEvent event) {
        // Events with no new value are dropped before either branch runs.
        if (!event.hasNewValue()) {
            return;
        }
        if (event.getSourceNode() == ComboBoxBinding.getComboAdapter(owner)) {
            ComboBoxBinding.resetBinding(owner);
            // The active flag is toggled only when selectability changes; if selectability stays
            // the same and the model is active, its value is cleared without notification.
            boolean wasSelectable = ComboBoxBinding.isSelectable(owner, event.getOldValue());
            boolean isSelectable = ComboBoxBinding.isSelectable(owner, event.getNewValue());
            if (wasSelectable != isSelectable) {
                ComboBoxBinding.getComboModel(owner).setActive(isSelectable);
            } else if (ComboBoxBinding.getComboModel(owner).isActive()) {
                ComboBoxBinding.getComboModel(owner).setValueSilently(null, null);
            }
        } else if (!((ChangeEvent2) event).isAdjusting()) {
            // The combo box comes from the adapter's value on the target object, and the new model
            // is stored through setOwner before it is installed.
            if (ComboBoxBinding.getComboBox(owner) == null) {
                JComboBox comboBox = ComboBoxBinding.setComboBox(owner,
                        (JComboBox) ComboBoxBinding.getComboAdapter(owner).getValue(owner.getTargetObject()));
                comboBox.setModel(ComboBoxBinding.setOwner(owner, new SelectableListModel(owner)));
            }
            // The new value is cast to List, so a non-list value throws ClassCastException; the
            // combo box's editable flag is passed with it.
            ComboBoxBinding.getOwner(owner).setItems2((List<?>) event.getNewValue(),
                    ComboBoxBinding.getComboBox(owner).isEditable());
        }
    }
}

/*
 * Syncs a ListBinding owner through its static accessors: events from the owner's model binding
 * re-check selectability, and any other event replaces the list's items.
 */
package unnamed;

import java.util.List;

import javax.swing.JList;

/**
 * IdListener that listens for selectable property changes and syncs the underlying list
 * with the object value.
 */
public class ListSelectionHandler implements IdListener {
    public final ListBinding owner;

    ListSelectionHandler(final ListBinding owner) {
        this.owner = owner;
    }

    public void onEvent(final StatusEvent event) {
        // Events without a new value are ignored in both branches.
        if(!event.hasNewValue()) { return; }
        if(event.getSourceNode() == ListBinding.getModelBinding(owner)) {
            ListBinding.detach(owner);
            final boolean oldSelectable = ListBinding.isSelectable(owner, event.getOldValue());
            final boolean newSelectable = ListBinding.isSelectable(owner, event.getNewValue());
            // The value binding is switched on or off only when selectability changes; otherwise
            // an active binding is given null through setValueSilently.
            if(oldSelectable != newSelectable) {
                ListBinding.getValueBinding(owner).setActive(newSelectable);
            } else if(ListBinding.getValueBinding(owner).isActive()) {
                ListBinding.getValueBinding(owner).setValueSilently(null, null);
            }
        } else {
            // Events still marked as adjusting are skipped.
            if(((ChangeEvent2)event).isAdjusting()) { return; }
            // On first use the list comes from the model binding's value on the target object and
            // gets a new ListModelAdapter as its model; later events only reset the selection.
            if(ListBinding.getList(owner) == null) {
                ListBinding.setList(owner, (JList)ListBinding.getModelBinding(owner).getValue(owner.getTargetObject()));
                ListBinding.resetSelection(owner);
                ListBinding.setSelectionHandler(owner, new ListModelAdapter(owner));
                ListBinding.getList(owner).setModel(ListBinding.getSelectionHandler(owner));
            } else {
                ListBinding.resetSelection(owner);
            }
            ListBinding.getSelectionHandler(owner).setItems((List<?>)event.getNewValue(), true);
        }
    }
}

/*
 * Reacts to value changes for a TableBinding. A change coming from its converter resets the table
 * and switches the binder on or off. A finished change of the bound list creates the table and its
 * model on first use, then loads the new list into the model. Events without a new value are
 * ignored.
 */
package unnamed;

import java.util.List;

import javax.swing.JTable;

/**
 * An {@link IdListener} that creates and fills the table of a {@link TableBinding}
 * when the bound list changes.
 */
public class TableUpdater implements IdListener {

    public final TableBinding controller;

    @Override
    public void onEvent(StatusEvent evt) {
        if (evt.hasNewValue()) {

            // Any event that does not come from the converter is cast to ChangeEvent2, so it must
            // be of that type.
            if (evt.getSourceNode() == TableBinding.getConverter(controller)) {

                TableBinding.resetTable(controller);

                boolean oldValueSet = TableBinding.isValueSet(controller, evt.getOldValue());
                boolean newValueSet = TableBinding.isValueSet(controller, evt.getNewValue());
                // The binder is toggled only when the set state flips; if the state is unchanged
                // and the binder is active, its value is cleared without notification.
                if (oldValueSet != newValueSet)
                    TableBinding.getBinder(controller).setActive(newValueSet);
                else if (TableBinding.getBinder(controller).isActive())
                    TableBinding.getBinder(controller).setValueSilently(null, null);
            }

            else if (!((ChangeEvent2) evt).isAdjusting()) {
                // the source is the list the TableBinding is bound to

                if (TableBinding.getTable(controller) == null) {
                    // The table is created lazily on the first list change, and it must be stored
                    // before setModel, which reads it back through getTable.
                    TableBinding.setTable(controller, (JTable) TableBinding.getConverter(controller).getValue(controller.getTargetObject()));
                    TableBinding.setHolder(controller, new ColumnTableModel(controller));
                    TableBinding.getTable(controller).setModel(TableBinding.getHolder(controller));
                }

                TableBinding.getHolder(controller).setItems((List) evt.getNewValue(), true);
            }
        }
    }

    TableUpdater(TableBinding controller) {
        this.controller = controller;
    }
}

/*
 * Maps a JTable's selected view rows to model rows and returns the ColumnTableModel items found
 * there, so sorting or filtering the view does not change which items come back. Items are
 * returned in view order. If the table's model is of another type, each selected row yields null
 * instead of an item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Reads the selected elements of a table whose model is the ColumnTableModel of a TableBinding.
 */
public final class TableSelectionAccess {
    private TableSelectionAccess() {
    }

    public static List<Object> getSelectedElements(JTable table) {
        ListSelectionModel selection = table.getSelectionModel();
        List<Object> elements = new ArrayList<Object>();
        int min = selection.getMinSelectionIndex();
        int max = selection.getMaxSelectionIndex();
        // min is -1 when nothing is selected. The min >= 0 test then ends the loop at once, and
        // Math.max keeps i from starting negative.
        for (int i = Math.max(min, 0); min >= 0 && i <= max; i++) {
            if (selection.isSelectedIndex(i)) {
                elements.add(getElement(table, i));
            }
        }
        return elements;
    }

    /** The element of the lead selected row, else of the first selected row, else null. */
    public static Object getSelectedElement(JTable table) {
        ListSelectionModel selection = table.getSelectionModel();
        int index = selection.getLeadSelectionIndex();
        // The lead index may be -1 or a row that is no longer selected. Either way this falls back
        // to the lowest selected row, which is -1 when nothing is selected.
        if (!selection.isSelectedIndex(index)) {
            index = selection.getMinSelectionIndex();
        }
        return index < 0 ? null : getElement(table, index);
    }

    private static Object getElement(JTable table, int row) {
        // The view row is converted to its model row before lookup, which matters once the table
        // is sorted or filtered.
        int modelRow = table.convertRowIndexToModel(row);
        return table.getModel() instanceof ColumnTableModel ? ((ColumnTableModel) table.getModel()).getItemAt(modelRow) : null;
    }
}

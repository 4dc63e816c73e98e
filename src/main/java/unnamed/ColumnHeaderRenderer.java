/*
 * A single check box renders the header cells. Its selection and font belong to the component, so
 * every header it paints shares them.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Header of a settings column with a check box: only checked columns are filled and interpolated.
 */
public class ColumnHeaderRenderer extends JCheckBox implements TableCellRenderer {

    public boolean isChecked() {
        return isSelected();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Only the text changes per cell and the same component is returned; a null value shows
        // empty text.
        setText(value == null ? "" : value.toString());
        return this;
    }

    /** a click on the header checks or unchecks the column. */
    public void toggleSort() {
        // Flips the selection; isChecked then reports the new state.
        setSelected(!isSelected());
    }

    /** shows the column's name in bold. */
    public void highlight() {
        setFont(getFont().deriveFont(Font.BOLD));
    }

    /**
     * deriveFont keeps the family and size and changes only the style.
     */
    public void clearHighlight() {
        setFont(getFont().deriveFont(Font.PLAIN));
    }
}

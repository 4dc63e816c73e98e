package unnamed;

import java.awt.Component;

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
        setText(value == null ? "" : value.toString());
        return this;
    }
}

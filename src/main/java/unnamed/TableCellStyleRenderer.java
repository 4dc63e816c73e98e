/*
 * Renders table cells as left-aligned text in fixed light-on-dark colours at the secondary font
 * size from ScaleSizes, shows each cell's text as its tooltip, and draws selected cells in
 * brighter shades.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import solvazo.ScaleSizes;

public class TableCellStyleRenderer extends DefaultTableCellRenderer {

    public TableCellStyleRenderer() {
        this.setHorizontalAlignment(SwingConstants.LEFT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setBackground(new Color(60, 60, 60));
        setForeground(new Color(150, 180, 150));
        
        Font f = getFont();
        setFont(f.deriveFont(f.getStyle(), ScaleSizes.getInstance().getSecondaryFontSize()));
        setOpaque(true);
        if (value != null) {
            // The renderer is one component reused for every cell, so a null value must clear any
            // tooltip left by an earlier cell.
            this.setToolTipText(value.toString());
        } else {
            this.setToolTipText(null);
        }

        setOpaque(true);
        if (isSelected) {
            // brighter() works on the colours just set, so selection lightens the fixed palette
            // instead of using the table's selection colours.
            this.setBackground(getBackground().brighter());
            this.setForeground(getForeground().brighter());
        }
        return this;
    }
}

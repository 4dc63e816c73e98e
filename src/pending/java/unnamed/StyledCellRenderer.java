/*
 * Renders table cells through the superclass, then sets the foreground to fixed RGB 150, 200, 200.
 * It runs the text through MainFrame.toDisplayName, applies a font at the scaled secondary size,
 * and sets the tooltip from the resulting text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import solvazo.MainFrame;
import solvazo.ScaleSizes;

public class StyledCellRenderer extends TableCellStyleRenderer {

	public Font tableFont = getFont().deriveFont(Font.PLAIN,
			ScaleSizes.getInstance().getSecondaryFontSize());

	@Override
	public Component getTableCellRendererComponent(final JTable table,
			final Object value, final boolean isSelected,
			final boolean hasFocus,
			final int row, final int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);
		this.setForeground(new Color(150, 200, 200));
		String text = MainFrame.toDisplayName(this.getText());
		this.setText(text);
		this.setFont(this.tableFont);
		// Blank display text clears the tooltip. Null text also ends with no tooltip, since the
		// else branch then passes null.
		if (this.getText() != null
				&& this.getText().trim().length() == 0) {
			this.setToolTipText(null);
		}
		else {
			this.setToolTipText(this.getText());
		}
		return this;
	}
}

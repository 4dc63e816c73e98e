/*
 * Table cell editor built on a check box that copies its look from the cell's renderer each time
 * editing starts. The delegate first takes the cell value. The renderer component for the same
 * cell then supplies the alignment context, font, background and border, so the editor matches the
 * cell it replaces.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import solvazo.ScaleSizes;

public class CheckBoxCellEditor extends DefaultCellEditor
{


	public CheckBoxCellEditor()
	{
		super(new JCheckBox());
	}


	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		delegate.setValue(value);

		// Not focusable, so the box never takes keyboard focus away from the table.
		editorComponent.setFocusable(false);
		if (editorComponent instanceof JCheckBox)
		{
			TableCellRenderer renderer = table.getCellRenderer(row, column);

			// hasFocus is passed as true, so the border and background that get copied are the
			// ones the renderer gives a focused cell.
			Component rendererComponent = renderer.getTableCellRendererComponent(table, value, isSelected, true, row, column);
			if (rendererComponent != null)
			{
				((JCheckBox)editorComponent).setHorizontalAlignment(SwingConstants.CENTER);
				((JCheckBox)editorComponent).setVerticalAlignment(SwingConstants.CENTER);

				Font font = rendererComponent.getFont();
				// Keeps the renderer's font family and style but takes the size from the shared
				// ScaleSizes settings.
				Font baseFont = font.deriveFont(ScaleSizes.getInstance().getSecondaryFontSize());
				((JCheckBox)editorComponent).setFont(baseFont);

				editorComponent.setOpaque(true);
				editorComponent.setBackground(rendererComponent.getBackground());

				if (rendererComponent instanceof JComponent)
				{
					editorComponent.setBorder(((JComponent)rendererComponent).getBorder());
				}
			}
			else
			{
				// With no renderer component, the box stays transparent and the table background
				// shows through.
				editorComponent.setOpaque(false);
			}
		}


		return editorComponent;
	}
}

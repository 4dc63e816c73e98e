/*
 * Sets the widths and renderers of the photo table's columns from the state of the photo sequence.
 * Fixed columns 4 to 6 get set widths. Each parameter column is collapsed when it carries no
 * distinguishing data and otherwise gets a type-based width and renderer. The crop column is
 * handled last, and the header is repainted.
 */
package solvazo;

import javax.swing.table.TableColumn;

import unnamed.ParameterTable;
import unnamed.TypeNames;

class TableColumnsUpdater implements Runnable
	{
	MainFrame owner;
	
	@Override
	public void run() {
		boolean columnsValid = false;
		// The sequence values are refreshed first because the allSameValueAt and allEmptyAt checks
		// below read from the sequence.
		owner.getPhotoSequence().refreshAll();

		// Column 5 gets its stored width from columnWidths; columns 4 and 6 are collapsed to width
		// 0.
		for (int i = 4; i <= 6; i++)
			{
			TableColumn col = owner.photoTable.getColumnModel().getColumn(i);
			if (i == 5)
				{
				if (i==5)
					col.setPreferredWidth(MainFrame.columnWidths[5]);
				}
			else
				{
				col.setMinWidth(0);
		        col.setPreferredWidth(0);
				}
			}

		owner.rebuildProfileList();
		for (int i = PhotoTableModel.fixedColumnCount+PhotoTableModel.firstEditableColumn; i < owner.photoTable.getColumnCount(); i++)
			{
			TableColumn col = owner.photoTable.getColumnModel().getColumn(i);
			// ParameterTable rows are indexed by model column minus fixedColumnCount. Element 1
			// holds the type name compared below.
			String t = (String)ParameterTable.getTable()[i-PhotoTableModel.fixedColumnCount][1];
			// A column collapses when every photo has the same value and owner.autoSave is on, or
			// when all its values are empty.
			if ((owner.getPhotoSequence().allSameValueAt(i-PhotoTableModel.fixedColumnCount) && owner.autoSave) || owner.getPhotoSequence().allEmptyAt(i-PhotoTableModel.fixedColumnCount))
				{
				// The column at fixedColumnCount + findPhotoIndex() is never collapsed here, but
				// its width is also left unchanged.
				if ((i != (PhotoTableModel.fixedColumnCount+owner.findPhotoIndex())))
					{
					col.setMinWidth(0);
			        col.setPreferredWidth(0);
					}
				}
			else
				{
				col.setMinWidth(10);
				if (t.equals("")) //$NON-NLS-1$
			        col.setPreferredWidth(MainFrame.frameDelay);
				else
					col.setPreferredWidth(MainFrame.refreshDelay);
				}

			// Double columns get defaultRenderer, the type from TypeNames.decode gets columnModel,
			// and every other type gets dateRenderer.
			if (t.equals("java.lang.Double")) //$NON-NLS-1$
				col.setCellRenderer(owner.defaultRenderer);
			else if (t.equals(TypeNames.decode(""))) //$NON-NLS-1$
				col.setCellRenderer(owner.columnModel);
			else
				col.setCellRenderer(owner.dateRenderer);
			}

		// The crop column is set after the loop, so this overrides whatever width the loop may
		// have given it.
		TableColumn col = owner.photoTable.getColumnModel().getColumn(solvazo.photo.PhotoEntry.COL_CROP+PhotoTableModel.fixedColumnCount);
		if (owner.getPhotoSequence().allEmptyAt(solvazo.photo.PhotoEntry.COL_CROP))
			{
			col.setMinWidth(0);
			col.setPreferredWidth(0);
			}
		else
			{
			col.setMinWidth(10);
			col.setPreferredWidth(MainFrame.refreshDelay);
			}
		// Repainting the header shows the new widths.
		owner.photoTable.getTableHeader().repaint();
		}
	
	TableColumnsUpdater(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}

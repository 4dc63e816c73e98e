/*
 * Selects the row under the mouse unless it is already in the selection, so right-clicking a
 * selected group keeps the group, and shows the context menu for popup triggers.
 */
package solvazo;

import java.awt.event.MouseEvent;

import javax.swing.table.TableModel;

import unnamed.PopupTable;

class TablePopupMouseHandler extends PopupTable
	{
	MainFrame owner;

	TablePopupMouseHandler(MainFrame owner, TableModel model)
		{
		super(model);
		this.owner = owner;
		}

	@Override
	protected void showPopup(MouseEvent e)
		{
		int r = owner.photoTable.rowAtPoint(e.getPoint());
		if (!owner.photoTable.getSelectionModel().isSelectedIndex(r))
			owner.photoTable.changeSelection(r, r, false, false); // Select row
		// The row change happens even for non-trigger events. Only the menu depends on
		// isPopupTrigger, and the event is consumed either way.
		if (e.isPopupTrigger())
			owner.contextMenu.show(e.getComponent(), e.getX(), e.getY());
		e.consume();
		}
	}

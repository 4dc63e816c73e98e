/*
 * Handles presses on the photo table header and stores the pressed column in the shared
 * MainFrame.sortColumn. A popup trigger opens the header popup menu, but only for columns from
 * fixedColumnCount+4 on. Any other press toggles that column's sort through its
 * ColumnHeaderRenderer and repaints the header. Columns without a header renderer ignore the
 * press.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

import unnamed.PopupTriggers;
import unnamed.ColumnHeaderRenderer;

class HeaderMouseListener extends MouseAdapter
{
	
	
	final MainFrame owner;
	
	
	HeaderMouseListener(MainFrame owner)
	{
		
		super();
		
		this.owner = owner;
		
	}
	
	
	
	@Override
	public void mousePressed(MouseEvent e)
	{
		
		MainFrame.sortColumn = owner.photoTable.columnAtPoint(e.getPoint());
		
		if (PopupTriggers.isPopupTrigger(e))
		{
			
			
			if (MainFrame.sortColumn >= PhotoTableModel.fixedColumnCount+4)
			{
			
				owner.popupMenu.show(e.getComponent(), 
					               e.getX(), e.getY());
			
			}
			
		}
		else
		{
			
			ColumnHeaderRenderer currentRenderer = (ColumnHeaderRenderer)((JTableHeader)e.getSource()).getColumnModel().getColumn(MainFrame.sortColumn).getHeaderRenderer();
			
			if (currentRenderer!=null)
			{

				currentRenderer.toggleSort();

				((JTableHeader)e.getSource()).repaint();
				
			}
			
		}
		
	}
	
}

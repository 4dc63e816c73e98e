/*
 * After a table cell edit completes, refreshes the frame's display and repaints the photo table
 * and photo view; cancelled edits change nothing.
 */
package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

class TableEditListener implements CellEditorListener
{
	
	final MainFrame owner;

	
	TableEditListener(MainFrame owner)
	{
		
		this.owner = owner;
		
	}
	

	
	
	@Override
	public void editingStopped(ChangeEvent e)
	{

		owner.refreshDisplay();

		owner.photoTable.repaint();
		owner.photoView.repaint();
		
	}

	
	@Override
	public void editingCanceled(ChangeEvent e)
	{
	
	}	 
	
	
}

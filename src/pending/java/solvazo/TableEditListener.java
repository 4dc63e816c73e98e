package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

class TableEditListener implements CellEditorListener
{
	
	final MainWindow owner;

	
	TableEditListener(MainWindow owner)
	{
		
		this.owner = owner;
		
	}
	

	
	
	@Override
	public void editingStopped(ChangeEvent e)
	{

		owner.dataChanged();

		owner.photoTable.repaint();
		owner.photoView.repaint();
		
	}

	
	@Override
	public void editingCanceled(ChangeEvent e)
	{
	
	}	 
	
	
}

/*
 * When a slider cell edit ends, the edited row's photo gets distribution mode 4 unless it already
 * has a mode, and the photo table is repainted; a cancelled edit only repaints.
 */
package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import unnamed.SliderCellEditor;

class CellEditListener implements CellEditorListener
{


	final MainFrame owner;
	
	
	@Override
	public void editingStopped(ChangeEvent e)
	{
		
		solvazo.photo.PhotoEntry entry = owner.getPhotos().get(((SliderCellEditor)e.getSource()).getEditingRow());
		
		// if the field is marked as distributed then leave it as that
		if (!entry.hasDistributionMode())
		{
		
			entry.setDistributionMode(4);
		
		}
		
		
		owner.photoTable.repaint();
		
	}

	
	@Override
	public void editingCanceled(ChangeEvent e)
	{
		
		owner.photoTable.repaint();
		
	}

	
	CellEditListener(MainFrame owner)
	{
		this.owner = owner;
		
	}
	
}

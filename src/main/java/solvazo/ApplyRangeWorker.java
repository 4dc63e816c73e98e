/*
 * Resets one setting, or the whole six-column crop range, to its default on the photos as a
 * background task. doInBackground turns the table column into a setting index. For each setting it
 * walks the photos while showing progress, then queues a RowRepaintRunnable on the event thread.
 * When flag is true, photos with a distribution mode keep their value. Afterwards progress is
 * cleared and the table and chart are refreshed.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.ErrorTable;
import unnamed.BackgroundTask;
import unnamed.CodedException2;
import unnamed.MessageKeys;

class ApplyRangeWorker extends BackgroundTask<String, Void>
{

	final boolean flag;
	final int index;
	final MainFrame owner;

	
	ApplyRangeWorker(MainFrame owner, String name, boolean b, int index, boolean flag)
	{
		super(name,b);
		
		this.owner = owner;
		this.index = index;
		this.flag = flag;
		
	}
	
	
	@Override 
	public String doInBackground()
	{
		
		int s, e;
		
		
		// Setting indices start after the fixed columns: with fixedColumnCount 3, table column 5
		// is setting 2.
		s = index - PhotoTableModel.fixedColumnCount;
		
		// a setting inside the range is applied together with the whole range
		if (s>=solvazo.photo.PhotoEntry.COL_CROP && s<=solvazo.photo.PhotoEntry.COL_CROP+5)
		{
			
			s = solvazo.photo.PhotoEntry.COL_CROP;
			
			e = solvazo.photo.PhotoEntry.COL_CROP+5;
			
		}
		else
		{
			
			e = s;
			
		}		
		
		
		try
		{
		for (int tf0 = s; tf0<=e; tf0++)
		{
		for (int i=0; i<owner.photos.size(); i++)
		{
			
			MainFrame.showProgress2(ErrorTable.get(""), Messages.lookup(MessageKeys.get("")), i, owner.photos.size()-1);
			
			if (flag)
			{
				
				if (!owner.photos.get(i).hasDistributionMode())
				{
					
					owner.photos.get(i).resetSettingToDefault(tf0);
					
				}
				
			}
			else
			{
				
				owner.photos.get(i).resetSettingToDefault(tf0);
				
			}
			
		}

		
		
		final int index = tf0;
		
		SwingUtilities.invokeLater(new RowRepaintRunnable(this,index));

		
	}
		}
		catch (CodedException2 ex)
		{
			
			MainFrame.logger.error(""+ex.getMessage());

			owner.showErrorMessage(Messages.lookup(ErrorTable.get("")),Messages.lookup(MessageKeys.get("")));
			
		}
		
		
		MainFrame.showProgress2(ErrorTable.get(""), "", 0, 0);

			
		owner.refreshTable();
		owner.repaintChart();
		
		
		return null;
	}

	
}

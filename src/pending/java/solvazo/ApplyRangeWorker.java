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
	final MainWindow owner;

	
	ApplyRangeWorker(MainWindow owner, String name, boolean b, int index, boolean flag)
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
		
		
		s = index - PhotoTableModel.fixedColumnCount;
		
		// a setting inside the range is applied together with the whole range
		if (s>=solvazo.photo.PhotoEntry.rangeStart && s<=solvazo.photo.PhotoEntry.rangeStart+5)
		{
			
			s = solvazo.photo.PhotoEntry.rangeStart;
			
			e = solvazo.photo.PhotoEntry.rangeStart+5;
			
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
			
			MainWindow.updateProgress(ErrorTable.get(""), LogMessages.get(MessageKeys.get("")), i, owner.photos.size()-1);
			
			if (flag)
			{
				
				if (!owner.photos.get(i).isDistributed())
				{
					
					owner.photos.get(i).loadSetting(tf0);
					
				}
				
			}
			else
			{
				
				owner.photos.get(i).loadSetting(tf0);
				
			}
			
		}

		
		
		final int index = tf0;
		
		SwingUtilities.invokeLater(new RangeRefreshTask(this,index));

		
	}
		}
		catch (CodedException2 ex)
		{
			
			MainWindow.logger.error(""+ex.getMessage());

			owner.showErrorMessage(LogMessages.get(ErrorTable.get("")),LogMessages.get(MessageKeys.get("")));
			
		}
		
		
		MainWindow.updateProgress(ErrorTable.get(""), "", 0, 0);

			
		owner.dataChanged();
		owner.updateGraph();
		
		
		return null;
	}

	
}

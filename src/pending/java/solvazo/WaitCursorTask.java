package solvazo;

import java.awt.Cursor;

class WaitCursorTask implements Runnable
{
	final MainWindow owner;

	
	@Override
	public void run()
	{
		
        owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
	}

	
	WaitCursorTask(MainWindow owner)
	{
		this.owner = owner;
	}
	
	
}

/*
 * Runnable that sets the main frame's cursor to the wait cursor.
 */
package solvazo;

import java.awt.Cursor;

class WaitCursorTask implements Runnable
{
	final MainFrame owner;

	
	@Override
	public void run()
	{
		
        owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
	}

	
	WaitCursorTask(MainFrame owner)
	{
		this.owner = owner;
	}
	
	
}

/*
 * Swing action that stops the frame's current task through stopTask whenever it fires.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StopAction extends AbstractAction
{

	final MainFrame owner;

	
	public StopAction(MainFrame owner)
	{
		super();
		
		this.owner = owner;
		
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		
		owner.stopTask();
		
	}

	
}

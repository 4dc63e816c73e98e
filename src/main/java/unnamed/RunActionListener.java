/*
 * Action listener that calls approveSelection on the owner's chooser each time it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RunActionListener implements ActionListener
{
	public final LRFileChooserUI owner;
	
	public RunActionListener(LRFileChooserUI owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		owner.chooser.approveSelection();
	}
}

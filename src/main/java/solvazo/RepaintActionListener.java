/*
 * On each action the frame's display is refreshed and the photo table header repainted.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintActionListener implements ActionListener
{

	
	final MainFrame owner;
	
	
	RepaintActionListener(MainFrame owner)
	{
		
		this.owner = owner;
		
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{

		owner.refreshDisplay();
	
		owner.photoTable.getTableHeader().repaint();
		
	}
	
	
}

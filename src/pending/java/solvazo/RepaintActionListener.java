package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintActionListener implements ActionListener
{

	
	final MainWindow owner;
	
	
	RepaintActionListener(MainWindow owner)
	{
		
		this.owner = owner;
		
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{

		owner.dataChanged();
	
		owner.photoTable.getTableHeader().repaint();
		
	}
	
	
}

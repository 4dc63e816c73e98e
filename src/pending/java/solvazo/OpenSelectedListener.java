package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.LRFileChooserUI;

class OpenSelectedListener implements ActionListener
{
	
	
	OpenSelectedListener(MainWindow owner)
	{
		
		this.owner = owner;
		
	}
	
	final MainWindow owner;
	
	
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		
		owner.renamePhoto(((LRFileChooserUI)owner.fileChooser.getUI()).getCurrentFile());
		
	}
	
	
}

package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.LRFileChooserUI;

class SelectFileListener implements ActionListener
{
	
	SelectFileListener(MainWindow owner)
	{
		
		this.owner = owner;
		
	}
	
	final MainWindow owner;
	
	
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		
		File f = ((LRFileChooserUI)owner.fileChooser.getUI()).getCurrentFile();
		
		owner.openDirectory(f);
		
	}
	
	
}

/*
 * Hands the file chooser's current file to the frame's loadLater; the chooser's UI must be an
 * LRFileChooserUI.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.LRFileChooserUI;

class SelectFileListener implements ActionListener
{
	
	SelectFileListener(MainFrame owner)
	{
		
		this.owner = owner;
		
	}
	
	final MainFrame owner;
	
	
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		
		File f = ((LRFileChooserUI)owner.fileChooser.getUI()).getCurrentFile();
		
		owner.loadLater(f);
		
	}
	
	
}

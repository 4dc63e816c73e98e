/*
 * Passes the file chooser's current file to the frame's renamePhoto; the chooser's UI must be an
 * LRFileChooserUI for the cast to hold.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.LRFileChooserUI;

class OpenSelectedListener implements ActionListener
{
	
	
	OpenSelectedListener(MainFrame owner)
	{
		
		this.owner = owner;
		
	}
	
	final MainFrame owner;
	
	
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		
		owner.renamePhoto(((LRFileChooserUI)owner.fileChooser.getUI()).getCurrentFile());
		
	}
	
	
}

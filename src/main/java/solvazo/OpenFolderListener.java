/*
 * Hands the chooser's current file to owner.deleteFolderContents when the action fires, with no
 * confirmation step in this listener.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.LRFileChooserUI;

class OpenFolderListener implements ActionListener
	{
	MainFrame owner;

	public void actionPerformed(ActionEvent e) 
		{
		// The cast requires the chooser's UI delegate to be an LRFileChooserUI.
		File f = ((LRFileChooserUI)owner.fileChooser.getUI()).getCurrentFile();
		owner.deleteFolderContents(f);
		}

	OpenFolderListener(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}

/*
 * On action, shows a message built from the chooser's current file path and name.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.BaseRecord;
import unnamed.LRFileChooserUI;

class ShowPathListener implements ActionListener
	{
	MainFrame owner;

	ShowPathListener(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
		
	public void actionPerformed(ActionEvent e) 
		{
		File sourceFile = ((LRFileChooserUI)owner.fileChooser.getUI()).getCurrentFile();
		// The message is HTML, so the path is rendered as HTML text. A null current file throws
		// NullPointerException here.
		owner.showMessage(BaseRecord.decode(""), "<html><b>Path:</b> " + sourceFile.getPath() + ""+sourceFile.getName() + ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

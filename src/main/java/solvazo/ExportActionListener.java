/*
 * When the configuration reports both licensed and pro, the file chooser's current file is queued
 * for folder processing. Otherwise a confirmation dialog is shown, with its text looked up through
 * Messages.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.LRFileChooserUI;
import unnamed.Fingerprint;

class ExportActionListener implements ActionListener
{
	
	final MainFrame owner;

	
	@Override
	public void actionPerformed(ActionEvent arg0)
	{

		if (SolvaZoMain.config.isLicensed() && SolvaZoMain.config.isPro())
		{

			owner.folderProcessor.queueFolder(((LRFileChooserUI) owner.fileChooser.getUI()).getCurrentFile(), true, true, false);

		}
		else
		{

			owner.showConfirmDialog(Messages.lookup((new Fingerprint(new long[]{})).toString()), null, true);

		}		
		
	}

	
	ExportActionListener(MainFrame owner)
	{
		this.owner = owner;
	}
	
	
}

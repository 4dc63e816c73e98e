/*
 * When the config reports the user as both licensed and pro, queues the chooser's current folder
 * for processing. Otherwise it shows a confirm dialog instead.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.Fingerprint;
import unnamed.LRFileChooserUI;

class StartProcessListener implements ActionListener
	{
	MainFrame owner;

	public void actionPerformed(ActionEvent e)
		{
		// Both checks must pass. Failing either one leads to the dialog branch, and no folder is
		// queued.
		if (SolvaZoMain.config.isLicensed() && SolvaZoMain.config.isPro())
			{
			owner.folderProcessor.queueFolder(((LRFileChooserUI)owner.fileChooser.getUI()).getCurrentFile(),
				false,
				false,
				false);
			}
		else
			owner.showConfirmDialog(Messages.lookup(new Fingerprint(new long[] {}).toString()),null,true);
		}

	StartProcessListener(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}

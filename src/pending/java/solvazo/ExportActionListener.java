package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.LRFileChooserUI;
import unnamed.Fingerprint;

class ExportActionListener implements ActionListener
{
	
	final MainWindow owner;

	
	@Override
	public void actionPerformed(ActionEvent arg0)
	{

		if (SolvaZoMain.appState.isReady() && SolvaZoMain.appState.isAllowed())
		{

			owner.processor.processFiles(((LRFileChooserUI) owner.fileChooser.getUI()).getCurrentFile(), true, true, false);

		}
		else
		{

			owner.showMessage(LogMessages.get((new Fingerprint(new long[]{})).toString()), null, true);

		}		
		
	}

	
	ExportActionListener(MainWindow owner)
	{
		this.owner = owner;
	}
	
	
}

package solvazo;

import unnamed.LogTextKeys;
import unnamed.BackgroundTask;

class ScanWorker extends BackgroundTask<String, Void>
{

	final MainFrame owner;

	protected void done()
	{

	}

	@Override
	protected String doInBackground()
	{

		// the folder icons are drawn from the folders' states: drawing the tree again shows the new ones
		owner.fileChooser.repaint();

		return LogTextKeys.get("");
	}



	ScanWorker(MainFrame owner, String name, boolean b)
	{
		super(name,b);

		this.owner = owner;
	}


}

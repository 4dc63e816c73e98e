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

		((unnamed.LRFileChooserUI) owner.fileChooser.getUI()).refreshTree();

		return LogTextKeys.get("");
	}



	ScanWorker(MainFrame owner, String name, boolean b)
	{
		super(name,b);

		this.owner = owner;
	}


}

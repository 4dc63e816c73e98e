package solvazo;

import unnamed.LogTextKeys;
import unnamed.BackgroundTask;

class ScanWorker extends BackgroundTask<String, Void>
{

	final MainWindow owner;

	protected void done()
	{

	}

	@Override
	protected String doInBackground()
	{

		owner.refreshIcons();

		return LogTextKeys.get("");
	}



	ScanWorker(MainWindow owner, String name, boolean b)
	{
		super(name,b);

		this.owner = owner;
	}


}

/*
 * Loads the app data into the settings panel on a worker thread; done then runs on the event
 * thread and lets the frame handle the loaded settings.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.ChunkWriter2;

class LoadDataWorker extends SwingWorker<String, Void>
{

	final MainFrame owner;

	
	LoadDataWorker(MainFrame owner)
	{
		
		this.owner = owner;
		
	}
	
	
	@Override
	protected String doInBackground()
	{
		owner.app.load(owner.getSettingsPanel());
		
		return ChunkWriter2.get("");
	}
	
	
	@Override
	protected void done()
	{
		
		owner.onSettingsLoaded();
		
	}
	

}

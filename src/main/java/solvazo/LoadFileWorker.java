/*
 * Background task that loads a file through FileActions, reads its settings into the frame's
 * photos and loads their metadata. When finished it repaints the chart, applies the loaded data,
 * selects the first row and starts a ScanWorker2 on the shared task runner.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.StringListProperties;
import unnamed.LoadMessages;

class LoadFileWorker extends BackgroundTask<String, Void>
{

	
	final FileActions owner;
	final File file;

	
	
	
	LoadFileWorker(FileActions owner, String name, boolean b, File file)
	{
		super(name,b);
		
		this.owner = owner;
		this.file = file;
		
	}
	
	
	@Override
	protected void done()
	{
		
		owner.frame.repaintChart();
		
		owner.frame.applyLoadedData(owner.getLoadedData());
		
        owner.frame.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
        // the settings the folder did not hold are filled in, the last photo becomes a key frame (ScanWorker2)
        owner.frame.currentTask = new ScanWorker2(owner.frame, LoadMessages.get(""), true);
        MainFrame.taskRunner.execute(owner.frame.currentTask);
        
	}
	
	
	@Override
	protected String doInBackground()
	{
		
		owner.loadFile(file);
		
		// Progress is reset between the file load and the settings read.
		MainFrame.showProgress2(StringListProperties.xorTransform(""),"",0,0);
		
		SolvaZoMain.loadSettings(file, owner.frame.getPhotos(), false);
		
		
		owner.frame.loadMetadata(true,true,owner.frame.getPhotos());
		
		return LoadMessages.get("");
		
	}

	
}

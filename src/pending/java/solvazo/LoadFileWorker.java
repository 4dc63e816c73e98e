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
		
		owner.frame.updateGraph();
		
		owner.frame.applyLoadedData(owner.getLoadedData());
		
        owner.frame.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
        
	}
	
	
	@Override
	protected String doInBackground()
	{
		
		owner.loadFile(file);
		
		MainWindow.updateProgress(StringListProperties.get(""),"",0,0);
		
		SolvaZoMain.loadPhotoSet(file, owner.frame.getPhotoSet(), false);
		
		
		owner.frame.updatePhotoSet(true,true,owner.frame.getPhotoSet());
		
		return LoadMessages.get("");
		
	}

	
}

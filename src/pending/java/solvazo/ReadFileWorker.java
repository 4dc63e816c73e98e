package solvazo;

import com.drew.metadata.pcx.PcxReader;

import java.io.File;

import unnamed.ReadMessages;
import unnamed.BackgroundTask;

class ReadFileWorker extends BackgroundTask<String, Void>
{


	final FileActions owner;
	boolean success = true;
	final File file;

	
	ReadFileWorker(FileActions owner, String name, boolean b, File file)
	{
		super(name,b);
		
		this.owner = owner;
		this.file = file;
		
	}
	
	
	
	@Override
	protected void done()
	{

		if (success)
		{
			owner.dialog.refresh();
		}
		else
		{
			
			FileActions.log.error(ReadMessages.get(""));
			
		}
		
		
		owner.frame.applyLoadedData(owner.getLoadedData());
		MainWindow.updateProgress(PcxReader.I(""),"",0,0);
		
	}
	
	@Override
	protected String doInBackground()
	{
		
		success = owner.readFile(file);
		
		return ReadMessages.get("");
		
	}
	
	
}

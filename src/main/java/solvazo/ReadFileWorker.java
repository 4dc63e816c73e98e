/*
 * Reads a file through FileActions in the background and keeps the outcome in success, which
 * starts true. When done it refreshes the display on success or logs an error on failure. In both
 * cases it applies the loaded data and clears progress.
 */
package solvazo;

import unnamed.PcxReader;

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
			owner.frame.refreshDisplay();
		}
		else
		{
			
			MainFrame.logger.error(ReadMessages.get(""));
			
		}
		
		
		owner.frame.applyLoadedData(owner.getLoadedData());
		MainFrame.showProgress2(PcxReader.I(""),"",0,0);
		
	}
	
	@Override
	protected String doInBackground()
	{
		
		success = owner.readFile(file);
		
		return ReadMessages.get("");
		
	}
	
	
}

package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.Strings3;
import unnamed.Vector3D;

class ProcessFilesWorker extends BackgroundTask<String, Void>
{

	final boolean overwrite;
	final File folder;
	final File file;
	final boolean moveFiles;
	final boolean p1;
	final MainWindow owner;

	
	
	@Override
	protected void done()
	{

		owner.errorDialog.getFileChooser().rescanCurrentDirectory();
		owner.errorDialog.getPhotoTable().rescanCurrentDirectory();
		
		
		MainWindow.reportStatus(Strings3.get(""),"",0,0);
		
		owner.setMode(4);
		
	}
	
	
	@Override
	protected String doInBackground()
	{
		owner.dataModel.processFiles(file, folder, p1, moveFiles, overwrite);	
			
		owner.updateSelection();
			
		try
		{
			Thread.sleep(1000);
		}
		catch (InterruptedException e)
		{
			
		}
			
		return Vector3D.decodeString("");
		
	}

	
	ProcessFilesWorker(MainWindow owner, String name, boolean b, File file, File folder, boolean p1, boolean moveFiles , boolean overwrite)
	{
		super(name,b);
		
		this.owner = owner;
		this.file = file;
		this.folder = folder;
		this.p1 = p1;
		this.moveFiles = moveFiles;
		this.overwrite = overwrite;
		
	}

	
}

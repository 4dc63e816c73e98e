/*
 * Runs the preview's external encoder on a file and folder with the given flags in the background,
 * updates the selection and waits one second before returning. When done, both choosers of the
 * error dialog rescan their directories and progress is cleared. The dialog then leaves its busy
 * state and the view switches to mode 4.
 */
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
	final MainFrame owner;

	
	
	@Override
	protected void done()
	{

		owner.errorDialog.getSourceChooser().rescanCurrentDirectory();
		owner.errorDialog.getOutputChooser().rescanCurrentDirectory();
		
		
		MainFrame.showProgress2(Strings3.decodeString(""),"",0,0);
		owner.errorDialog.setBusy(false);
		
		owner.setViewMode(4);
		
	}
	
	
	@Override
	protected String doInBackground()
	{
		owner.getPreview().runExternalEncoder(file, folder, p1, moveFiles, overwrite);	
			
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

	
	ProcessFilesWorker(MainFrame owner, String name, boolean b, File file, File folder, boolean p1, boolean moveFiles , boolean overwrite)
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

/*
 * Runs owner.app.interpolate on a photo list with the given options in the background. On
 * completion it clears the progress display and refreshes settings column 1. Unless optionToggle
 * is selected, it then starts a ProgressTask through MainFrame.taskRunner.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.Codes;
import unnamed.ItemStore;
import unnamed.StringDecoder;

class PhotoProcessWorker extends BackgroundTask <String, Void>
	{
	MainFrame owner;
	solvazo.photo.PhotoList photo;
	ItemStore options;

	@Override
	protected String doInBackground() {
		try
			{
			owner.app.interpolate(photo, options, -1);
			}
		catch (Throwable t)
			{
			// Failures are logged and swallowed, so done still runs and the follow-up task can
			// still be started.
			MainFrame.logger.error(Codes.decode(""),t); //$NON-NLS-1$
			}
		
		return StringDecoder.decode(""); //$NON-NLS-1$
		}
		
	PhotoProcessWorker(MainFrame owner, String id, boolean block, solvazo.photo.PhotoList photo, ItemStore options)
		{
		super(id, block);
		this.owner = owner;
		this.photo = photo;
		this.options = options;
		}
	
	@Override
	protected void done() 
		{
		owner.updateSelection();	
		MainFrame.showProgress2(Codes.decode(""),"",0,0); //$NON-NLS-1$
		owner.app.mainFrame.getSettingsPanel().refreshColumn(1);
		if (!owner.optionToggle.isSelected())
			{
			// The new task replaces whatever owner.currentTask referenced before it is handed to
			// the task runner.
			owner.currentTask = new ProgressTask(this, Codes.decode(""), true);
			MainFrame.taskRunner.execute(owner.currentTask);
			}
		}
		
	}

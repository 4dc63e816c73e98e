/*
 * Creates the shared MainFrame.errorDialog on a SwingWorker thread. When that finishes, it enables
 * the start and export buttons and logs a debug line.
 */
package solvazo;

import unnamed.JPEGSegment;

import javax.swing.SwingWorker;

import unnamed.ErrorText;
import unnamed.TimelapseDialog;

class StartupWorker extends SwingWorker <String, Void>
	{
	MainFrame owner;
	
	@Override
	protected void done() 
		{
		owner.actions.startButton.setEnabled(true);
		owner.actions.exportButton.setEnabled(true);
		MainFrame.logger.debug(ErrorText.get("")); //$NON-NLS-1$
		}
		
	@Override
	protected String doInBackground()
		{
		// done runs only after this method returns or throws, so the start and export buttons stay
		// disabled until the assignment here has been attempted.
		MainFrame.errorDialog = new TimelapseDialog(owner);
		
		
		return JPEGSegment.I(""); //$NON-NLS-1$
		}
		
	StartupWorker(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}

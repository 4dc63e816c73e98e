/*
 * Reads capture times for the owner's photos in the background. When done, it clears the progress
 * display, sets whether controls are enabled, recalculates and refreshes the summary.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.MapUtil;

class RefreshWorker extends BackgroundTask <String, Void>
	{
	MainFrame owner;
	
	@Override
	@SuppressWarnings({"unchecked"})
	protected String doInBackground()
		{
		owner.readCaptureTime(owner.photos);
	
		return MapUtil.decodeString(""); //$NON-NLS-1$
		}
		
	RefreshWorker(MainFrame owner, String id, boolean block)
		{
		super(id, block);
		this.owner = owner;
		}
	
	@Override
	protected void done() 
		{
		MainFrame.showProgress2(jj2000.j2k.util.auX.I(""),"",  0,0); //$NON-NLS-1$

		// Controls end up enabled only when autoSaveCheck is selected.
		owner.setControlsEnabled(owner.autoSaveCheck.isSelected());
		owner.recalculate();
		owner.refreshSummary();
		}
	}

/*
 * Runs owner.refreshFrames for one stored index on a BackgroundTask.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.BaseLayout;

class IndexedWorker extends BackgroundTask <String, Void>
	{
	MainFrame owner;
	/**
	 * This is set once in the constructor, so each worker refreshes a single index.
	 */
	int index;
	
	@Override
	public String doInBackground()
		{
		owner.refreshFrames(index);
		
		return BaseLayout.decodeString(""); //$NON-NLS-1$
		}

	IndexedWorker(MainFrame owner, String id, boolean block, int index)
		{
		super(id, block);
		this.owner = owner;
		this.index = index;
		}
	}

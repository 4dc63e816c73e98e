/*
 * Refreshes column 2 of the photo table model, then updates the owner's selection.
 */
package solvazo;

class TableRefreshTask implements Runnable
	{
	MainFrame owner;
	
	@Override
	public void run()
		{
		((PhotoTableModel)owner.photoTable.getModel()).refreshColumn(2);
		owner.updateSelection();
		}

	TableRefreshTask(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}

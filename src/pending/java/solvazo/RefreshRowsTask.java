package solvazo;

class RefreshRowsTask implements Runnable
{
	final int row;
	final RowUpdateRunnable owner;

	
	RefreshRowsTask(RowUpdateRunnable owner, int row)
	{
		this.owner = owner;
		this.row = row;
	}
	

	
	@Override
	public void run()
	{
		
		((PhotoTableModel) owner.owner.photoTable.getModel()).addRecord(row + PhotoTableModel.fixedColumnCount);
		((PhotoTableModel) owner.owner.photoTable.getModel()).addRecord(1);
		
		owner.owner.getDisplayPanel().repaint();
		
	}
	
	
}

/*
 * Refreshes the table model column at row plus fixedColumnCount and column 1, then repaints the
 * photo set; with row 2 and fixedColumnCount 3, column 5 is refreshed.
 */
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
		
		((PhotoTableModel) owner.mainWindow.photoTable.getModel()).refreshColumn(row + PhotoTableModel.fixedColumnCount);
		((PhotoTableModel) owner.mainWindow.photoTable.getModel()).refreshColumn(1);
		
		owner.mainWindow.getPhotoSet().repaint();
		
	}
	
	
}

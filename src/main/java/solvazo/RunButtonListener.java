/*
 * Starts or stops playback from the run toggle button. When the button is selected and no task
 * runs, it derives start and end rows from the selection and slider and submits a PlaybackWorker.
 * When the button is deselected, the current task is stopped.
 */
package solvazo;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ObjectStringDecoder;
import unnamed.TaskExecutor;

class RunButtonListener implements ActionListener
{
	final MainFrame owner;

	
	public RunButtonListener(MainFrame solvaZo)
	{
		
		owner = solvaZo;
		
	}	
	
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		
		int modifiers = e.getModifiers();
		
		int[] selected = null;
			
		if (owner.firstButton.isSelected())
		{
			
			
			if (owner.hasRunningTasks())
			{
				
			}
			else
			{
			
				
			 selected = owner.photoTable.getSelectedRows();
		 
				// With fewer than two selected table rows, the model's own selected indices are
				// used.
				if ((selected.length < 2))
				{
			 
					selected = owner.getTableModel().getSelectedIndices();
			 
				} 
			
			
				// flag holds when the menu shortcut key or Shift is down and every row is
				// selected; playback then starts at the slider position, not the first selected
				// index.
				boolean flag = ((modifiers & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0 || (modifiers & ActionEvent.SHIFT_MASK) != 0) && (selected.length == owner.getPhotoTable().getRowCount());
				int startIndex = (flag ? owner.slider.getValue() : selected[0]);
				
				// With one index playback runs to the last row; with several, such as {2,5,7}, it
				// ends at 7.
				int endIndex = owner.photoTable.getModel().getRowCount()-1;
				
				if (selected.length>1)
				{
					endIndex = selected[selected.length-1];
					
				}
				
				boolean flag1 = (owner.photoTable.getSelectedRowCount()>1);
				int savedSliderIndex = owner.slider.getValue();
			
				owner.loadTask = new PlaybackWorker(this, ObjectStringDecoder.decode(""), true, startIndex, endIndex, flag, selected, flag1, savedSliderIndex);
				TaskExecutor.getInstance().submitWorker(owner.loadTask);
			
			}
			
		}
		else
		{
			
			owner.stopTask();
			
		}
			
		
	}

	
}

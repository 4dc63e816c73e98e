/*
 * Reloads the photo set's state as a background task. It disables controls and menu items and
 * resets the interface on the event thread. It then configures the sequence cache, shows the
 * photos, picks a view mode, sorts if needed and matches auto-save to the set's read-only state.
 * done re-enables items according to whether photos exist and updates indices and overrides.
 */
package solvazo;

import unnamed.LittleEndianDataOutputStream;

import javax.swing.SwingUtilities;

import unnamed.Codes;
import unnamed.BackgroundTask;

class ProcessWorker extends BackgroundTask<String, Void>
{


	final boolean reset;
	final MainFrame owner;

	
	public ProcessWorker(MainFrame owner, String name, boolean b, boolean reset)
	{
		super(name,b);
		
		this.owner = owner;
		this.reset = reset;
		
	}

	
	@Override
	protected void done()
	{

		owner.firstButton.setEnabled(true);
		
		owner.processingFinished(reset);
		
		// These items come back only when photos are loaded; the controller item also needs
		// countFolders above zero.
		owner.autoSaveCheck.setEnabled(owner.photos!=null && owner.photos.size()>0);
		owner.actions.photoItem.setEnabled(owner.photos!=null && owner.photos.size()>0);
		
		owner.actions.controllerItem.setEnabled(owner.photos!=null && owner.photos.size()>0 && owner.app.controller.countFolders()>0);
		
		
		owner.actions.listItem.setEnabled(owner.photos!=null && owner.photos.size()>0);
		
		owner.app.updatePhotoIndex();
		
		owner.refreshButtons();

		owner.app.applyFrameOverrides(owner.photos);
		
		owner.getPhotoSet().repaint();
		
		// debugMode2 is true only from the start of doInBackground until here.
		owner.debugMode2 = false;
		
		owner.getTableModel().fireTableRowsUpdated(0, 0);
		
	}

	
	
	@Override
	public String doInBackground()
	{

		
		try
		{
		
		owner.debugMode2 = true;
		
		
		owner.setControlsEnabled(false);
		
		owner.firstButton.setEnabled(false);
		
		
		owner.autoSaveCheck.setEnabled(false);
		owner.actions.photoItem.setEnabled(false);
		
		owner.actions.controllerItem.setEnabled(false);
		
		owner.actions.listItem.setEnabled(false);

		owner.actions.renderItem.setEnabled(false);
		owner.actions.editItem.setEnabled(false);
		
		owner.actions.outputItem.setEnabled(false);
		
		
		owner.statusLabel.setIcon(owner.settings.busyIcon);
		
		// reset the interface on the EDT
		try
		{
			
			Runnable task = new ResetUiTask(this);
			// invokeAndWait blocks until the reset has run on the event thread, so the steps below
			// start from a cleared view; an interruption ends the task early.
			SwingUtilities.invokeAndWait(task);
			
		}
		catch (InterruptedException ex)
		{

			return Codes.decode("");

		}

		owner.app.normalizeRotations();

		boolean curvesActive = owner.getPhotoSequence().isReady();

		
		// Cache gain is -1 while the sequence is not ready, otherwise 1 with non-zero visual
		// exposure and 0 without.
		if (!curvesActive)
		{
			
			owner.getPhotoSequence().getCache().setGain(-1);
			
		}
		else
		{
			
			owner.getPhotoSequence().getCache().setGain(owner.getPhotoSequence().hasNonZeroVisualExposure()?1:0);
			
		}
		
		
		owner.getPhotoSequence().getCache().setFlatFrames((owner.getPhotoSequence().hasNonZeroXmpSource())?1:0);

		
		
		if (SolvaZoMain.enabled)
		{
			owner.overlayPanel.setVisible(owner.photos.size()>0);
	        owner.overlayPanel.repaint();
		}
		
		

		if (owner.photos.size()>0)
		{

			owner.updateControls();

			owner.showPhotos(owner.photos);
			
			
			int mode = owner.getViewMode();
			
			// Mode 4 is kept; any other mode becomes 1 with a middle marker or changes, else 2.
			if (mode!=4)
			{
				
				if (owner.photos.hasMiddleMarker()||owner.photos.hasChanges())
				{
					
					owner.setViewMode(1);
					
				}
				else
				{
									
					owner.setViewMode(2);
					
				}	
				
			}
			
	
			if (!owner.photos.isSorted())
			{

				MainFrame.logger.info(LittleEndianDataOutputStream.I(""));	

				// The photo index is rebuilt so it follows the new order.
				owner.photos.sortByName();
				owner.app.updatePhotoIndex();

			}



			// Auto-save is forced off for a read-only set and on otherwise.
			if (owner.photos.isReadOnly())
			{

				MainFrame.logger.debug(Codes.decode(""));

				if (owner.autoSaveCheck.isSelected())
				{
					
					MainFrame.logger.debug(LittleEndianDataOutputStream.I(""));
					owner.autoSaveCheck.setSelected(false);

				}

			} 
			else
			{

				MainFrame.logger.debug(Codes.decode(""));
				
				if (!owner.autoSaveCheck.isSelected())
				{
					
					owner.autoSaveCheck.setSelected(true);
					
					MainFrame.logger.debug(LittleEndianDataOutputStream.I(""));
					
				}
				
			}


			owner.setControlsEnabled(owner.autoSaveCheck.isSelected());
			owner.refreshView();



			owner.refreshTable();


			owner.setControlsEnabled(true);


		}
		else
		{

			owner.setControlsEnabled(false);
		}

		owner.updateTitle();
		owner.repaint();
		
		}
		catch(Throwable t)
		{
			
			// Any error is logged here and the task still returns null.
			MainFrame.logger.error(Codes.decode(""),t);
			
		}

		return null;
	}


}

package solvazo;

import com.twelvemonkeys.io.LittleEndianDataOutputStream;

import javax.swing.SwingUtilities;

import unnamed.Codes;
import unnamed.BackgroundTask;

class ProcessWorker extends BackgroundTask<String, Void>
{


	final boolean reset;
	final MainWindow owner;

	
	public ProcessWorker(MainWindow owner, String name, boolean b, boolean reset)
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
		
		owner.autoSaveCheck.setEnabled(owner.photos!=null && owner.photos.size()>0);
		owner.actions.photoItem.setEnabled(owner.photos!=null && owner.photos.size()>0);
		
		owner.actions.controllerItem.setEnabled(owner.photos!=null && owner.photos.size()>0 && owner.app.controller.getEntryCount()>0);
		
		
		owner.actions.listItem.setEnabled(owner.photos!=null && owner.photos.size()>0);
		
		owner.updatePhotoIndex();
		
		owner.refreshControls();

		owner.app.updatePhotos(owner.photos);
		
		owner.getPhotoSet().refresh();
		
		owner.debugMode2 = false;
		
		owner.getPhotoTableModel().fireTableRowsUpdated(0, 0);
		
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
		
		
		owner.statusLabel.setIcon(owner.icons.busyIcon);
		
		// reset the interface on the EDT
		try
		{
			
			Runnable task = new ResetUiTask(this);
			SwingUtilities.invokeAndWait(task);
			
		}
		catch (InterruptedException ex)
		{

			return Codes.get("");

		}

		owner.app.resetSettings();

		boolean curvesActive = owner.getPhotoSet().isCurvesActive();

		
		if (!curvesActive)
		{
			
			owner.getPhotoSet().getSettings().setGammaMode(-1);
			
		}
		else
		{
			
			owner.getPhotoSet().getSettings().setGammaMode(owner.getPhotoSet().usesGamma()?1:0);
			
		}
		
		
		owner.getPhotoSet().getSettings().setWriteThru((owner.getPhotoSet().isWriteThru())?1:0);

		
		
		if (SolvaZoMain.enabled)
		{
			owner.overlayPanel.setVisible(owner.photos.size()>0);
	        owner.overlayPanel.repaint();
		}
		
		

		if (owner.photos.size()>0)
		{

			owner.initSequence();

			owner.showPhotos(owner.photos);
			
			
			int mode = owner.getMode();
			
			if (mode!=4)
			{
				
				if (owner.photos.isKeyframed()||owner.photos.isEdited())
				{
					
					owner.setMode(1);
					
				}
				else
				{
									
					owner.setMode(2);
					
				}	
				
			}
			
	
			if (owner.photos.needsRepair())
			{

				MainWindow.logger.info(LittleEndianDataOutputStream.I(""));	

				owner.photos.repair();
				owner.updatePhotoIndex();

			}



			if (owner.photos.isLocked())
			{

				MainWindow.logger.debug(Codes.get(""));

				if (owner.autoSaveCheck.isSelected())
				{
					
					MainWindow.logger.debug(LittleEndianDataOutputStream.I(""));
					owner.autoSaveCheck.setSelected(false);

				}

			} 
			else
			{

				MainWindow.logger.debug(Codes.get(""));
				
				if (!owner.autoSaveCheck.isSelected())
				{
					
					owner.autoSaveCheck.setSelected(true);
					
					MainWindow.logger.debug(LittleEndianDataOutputStream.I(""));
					
				}
				
			}


			owner.setAutoSave(owner.autoSaveCheck.isSelected());
			owner.refreshSettings();



			owner.updateTable();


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
			
			MainWindow.logger.error(Codes.get(""),t);
			
		}

		return null;
	}


}

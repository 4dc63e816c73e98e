/*
 * Resets the image settings of the chosen photos on a background task, then restores the frame's
 * buttons and asks whether to open the photo and options dialogs. doInBackground walks the rows,
 * reports progress through MainFrame.showProgress2 and marks each table row updated. Its finally
 * block clears the progress display and re-enables controls even after a failure. done then resets
 * the photo cache and refreshes the current node before prompting.
 */
package solvazo;

import javax.swing.JOptionPane;

import unnamed.BackgroundTask;
import unnamed.LicenseBinding;
import unnamed.MessageDialogs;

class BatchProcessWorker extends BackgroundTask <String, Void>
	{
	MainFrame owner;

	@Override
	protected void done() 
		{
		owner.updateSelection();
		owner.photos.getCache().reset();
		owner.refreshCurrentNode();
		owner.setControlsEnabled(false);
		owner.actions.stopButton.setEnabled(false);
		owner.autoCheck.setEnabled(true);
		owner.actions.runButton.setEnabled(true);
		owner.actions.cancelButton.setEnabled(true);
		owner.actions.browseButton.setEnabled(true);
		owner.actions.clearButton.setEnabled(true);
		owner.firstButton.setEnabled(true);
		owner.slider.setEnabled(true);
		int value = -1;

		value = MessageDialogs.askOptionFull(
				owner, 
				Messages.lookup(LicenseBinding.decode("")),
				Messages.lookup(jj2000.j2k.util.auX.I("")),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null,
				new String[] {
					Messages.lookup("YES"),
					Messages.lookup("")},
				Messages.lookup(""));																					 //$NON-NLS-1$

		// Index 0 is the first option, labelled with the YES lookup. Any other returned value
		// skips both dialogs.
		if (value == 0)
			{
			owner.showPhotoDialog(owner.photos);
			owner.showOptionsDialog();
			}
		}
		
	BatchProcessWorker(MainFrame owner, String id, boolean block)
		{
		super(id, block);
		this.owner = owner;
		}
	
	@Override
	protected String doInBackground()
		{
		try {
			MainFrame.showProgress2(LicenseBinding.decode(""),"",0,0); //$NON-NLS-1$
			
			int rows[];
			// If several table rows are selected, that selection is used. Otherwise the model's
			// own selected indices decide, so a single highlighted row does not define the batch.
			if (owner.photoTable.getSelectedRowCount() > 1)
				rows = owner.photoTable.getSelectedRows();
			else
				rows = owner.tableModel.getSelectedIndices();
			
			owner.cameraPanel.getCheckbox0().setSelected(false);
			for (int i = 0; i < rows.length; i++)
				{			
				MainFrame.showProgress2(jj2000.j2k.util.auX.I(""),Messages.lookup(LicenseBinding.decode("")),i,rows.length); //$NON-NLS-1$
				solvazo.photo.PhotoEntry p = owner.photos.get(rows[i]);
	
				// The settings are copied before the reset so that the comparison below can tell
				// whether anything changed.
				solvazo.photo.ExposureSettings original =
					new solvazo.photo.ExposureSettings(
						p.getImageSettings().getValue0(),
						p.getImageSettings().getValue1(),
						p.getImageSettings().getValue2(),
						p.getImageSettings().getValue3(),
						p.hasDistributionMode());
	
				p.resetSettings(false);
	
				// The preview is rebuilt only when the reset changed a setting. Photos already at
				// their reset values skip that work.
				if (!original.sameAs(p.getImageSettings()))
					p.getVisualPreviewImage();
					
				((PhotoTableModel)owner.photoTable.getModel()).fireTableRowsUpdated(rows[i],rows[i]);
				}
			} 
		catch (Throwable t)
			{
			// A failure on any row ends the whole loop, so the rows after it keep their settings.
			MainFrame.logger.error(LicenseBinding.decode(""),t); //$NON-NLS-1$
			}
		finally
			{
			// This runs on success and failure alike, so the progress text is cleared and the
			// controls return even when a row throws.
			MainFrame.showProgress2(jj2000.j2k.util.auX.I(""),"",0,0); //$NON-NLS-1$
			owner.refreshSummary();
			owner.setControlsEnabled(true);
			}
			
		return jj2000.j2k.util.auX.I(""); //$NON-NLS-1$
		}
	}

/*
 * Puts the main window, reached through the ResetTableTask's owner, back into its starting state.
 * It resets the view, slider, selection, panels, auto button and overlay, then updates the
 * controls.
 */
package solvazo;

class ClearStateTask implements Runnable
{
	final ResetTableTask owner;

	
	@Override
	public void run()
	{
		owner.owner.photoView.resetView();
		
		
		owner.owner.slider.setValue(0);
		
		
		owner.owner.photoTable.getSelectionModel().setSelectionInterval(0, 0);
		
		owner.owner.clearAllPanels();
		owner.owner.autoButton.setSelected(false);

		owner.owner.overlayPanel.setVisible(false);
		owner.owner.overlayPanel.repaint();
		
		
		
		owner.owner.updateControls();
	}

	
	ClearStateTask(ResetTableTask owner)
	{
		this.owner = owner;
	}
	
}

/*
 * ProcessWorker runs this with invokeAndWait before processing. It resets the view, slider,
 * selection, panels, auto button and overlay, and finishes by updating the photo index.
 */
package solvazo;

class ResetUiTask implements Runnable
{

	
	final ProcessWorker owner;
	
	ResetUiTask(ProcessWorker owner)
	{
		
		this.owner = owner;
		
	}
	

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
		
		owner.owner.app.updatePhotoIndex();
		
	}

	
}

package unnamed;

import solvazo.SolvaZoMain;

public class ButtonStateUpdater
	implements Runnable {
	
	public final TimelapseOptionsPanel window;
	
	public ButtonStateUpdater(TimelapseOptionsPanel owner) {
		window = owner;
	}
	
	@Override
	public void run() {
		boolean timelapseEnabled = SolvaZoMain.mainFrame.getPhotoSequence().isTimelapseEnabled();
		boolean sequencePresent = SolvaZoMain.mainFrame.getPhotoSequence().isLoaded();
		window.leftButton.setEnabled(!timelapseEnabled && sequencePresent);
		window.rightButton.setEnabled(timelapseEnabled && sequencePresent);
		window.centerButton.setEnabled(timelapseEnabled && sequencePresent);
		window.enableCheckBox.setEnabled(sequencePresent);
		window.slider.setEnabled(sequencePresent);
		window.state.controls.timelapseToggle.setEnabled(timelapseEnabled);
	}
	
}

/*
 * Runnable that sets which timelapse panel controls are enabled from the main frame's photo
 * sequence. An empty sequence disables the three buttons, the checkbox and the slider. Otherwise,
 * the left button is enabled when allHaveStoredTemp is false, and the right and center buttons
 * when it is true. The camera panel toggle follows allHaveStoredTemp alone.
 */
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
		boolean timelapseEnabled = SolvaZoMain.mainFrame.getPhotoSequence().allHaveStoredTemp();
		boolean sequencePresent = !SolvaZoMain.mainFrame.getPhotoSequence().isEmpty();
		window.leftButton.setEnabled(!timelapseEnabled && sequencePresent);
		window.rightButton.setEnabled(timelapseEnabled && sequencePresent);
		window.centerButton.setEnabled(timelapseEnabled && sequencePresent);
		window.enableCheckBox.setEnabled(sequencePresent);
		window.slider.setEnabled(sequencePresent);
		window.state.cameraPanel2.getToggleFourth().setEnabled(timelapseEnabled);
	}
	
}

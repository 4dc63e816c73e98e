package unnamed;

import solvazo.SolvaZoMain;

/**
 * Applies the auto-check setting of the playback panel.
 */

public class CheckboxRunner implements Runnable {

	public final PlaybackControlPanel panel;

	public CheckboxRunner(PlaybackControlPanel panel) {

		this.panel = panel;

	}

	@Override
	public void run() {
		SolvaZoMain.mainFrame.cacheLoader.setFlags(panel.autoCheckBox.isSelected(), true);

	}
}

/*
 * run only calls refresh on the panel given at construction, so the refresh can be queued for
 * later.
 */
package unnamed;

/**
 * Commits the playback panel's values after its speed was changed.
 */
public class CheckboxAction implements Runnable {

	public final PlaybackControlPanel panel;

	public CheckboxAction(PlaybackControlPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.refresh();
	}
}

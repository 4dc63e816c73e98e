/*
 * Its run calls refresh on the timelapse options panel it holds.
 */
package unnamed;

// Applies a changed slider value on the UI thread.
public class SliderChangeTask implements Runnable {
	public final TimelapseOptionsPanel panel;

	@Override
	public void run() {
		this.panel.refresh();
	}

	public SliderChangeTask(TimelapseOptionsPanel panel) {
		this.panel = panel;
	}
}

/*
 * Forwards every change of the smoothing slider, including the values passed during a drag, to the
 * panel's onSliderChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Smoothing slider.
public class SliderListener implements ChangeListener {
	public final TimelapseOptionsPanel panel;

	@Override
	public void stateChanged(ChangeEvent e) {
		this.panel.onSliderChanged(e);
	}

	public SliderListener(TimelapseOptionsPanel panel) {
		this.panel = panel;
	}
}

package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Interval slider.
public class SliderChangeListener implements ChangeListener {
	public final IntervalSettingsPanel panel;

	@Override
	public void stateChanged(ChangeEvent e) {
		this.panel.onSliderChanged(e);
	}

	public SliderChangeListener(IntervalSettingsPanel panel) {
		this.panel = panel;
	}
}

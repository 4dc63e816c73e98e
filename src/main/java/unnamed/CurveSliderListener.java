/*
 * Any one slider's change rereads all three sliders, so the curve never mixes old and new values.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Curve sliders: carries the strength and the two tangent angles into the curve and redraws its preview.
public class CurveSliderListener implements ChangeListener {
	public final TimelapseControlPanel panel;

	@Override
	public void stateChanged(ChangeEvent e) {
		SplineCurve2 curve = panel.getPreview().model;
		// The primary slider is in percent, so 150 gives a scale of 1.5; the secondary slider
		// drives angleEnd and the tertiary drives angleStart.
		curve.scale = panel.getPrimarySlider().getValue() / 100.0;
		curve.angleEnd = panel.getSecondarySlider().getValue();
		curve.angleStart = panel.getTertiarySlider().getValue();
		panel.updateTooltips();
		panel.getPreview().repaint();
	}

	public CurveSliderListener(TimelapseControlPanel panel) {
		this.panel = panel;
	}
}

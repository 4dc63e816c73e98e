/*
 * Serves two owners through two constructors, so exactly one of panel and editor is non-null, and
 * stateChanged dispatches on which one it is.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Interval slider; or the slider of a SliderCellEditor, whose text follows it while it is dragged.
public class SliderChangeListener implements ChangeListener {
	public final IntervalSettingsPanel panel;
	public final SliderCellEditor editor;

	@Override
	public void stateChanged(ChangeEvent e) {
		// The panel gets every change, including the ones during a drag.
		if (this.panel != null) {
			this.panel.onSliderChanged(e);
		} else if (this.editor.slider.getValueIsAdjusting()) {
			// only a drag moves the text: typed text moves the slider itself (TextChangeListener)
			if (this.editor.textField.getValue() instanceof Integer) {
				// An Integer-valued field gets the rounded scaled value, so it stays Integer: 2.6
				// becomes 3.
				this.editor.textField.setValue(Integer.valueOf((int) Math.round(this.editor.slider.getScaledValue())));
			} else {
				this.editor.textField.setValue(Double.valueOf(this.editor.slider.getScaledValue()));
			}
		}
	}

	public SliderChangeListener(IntervalSettingsPanel panel) {
		this.panel = panel;
		this.editor = null;
	}

	public SliderChangeListener(SliderCellEditor editor) {
		this.panel = null;
		this.editor = editor;
	}
}

/*
 * JSlider that installs a LabelledSliderUI in each constructor and builds its labels from
 * SliderLabel objects, including labels spaced by a constant factor instead of a constant step.
 * main opens a demo slider from 100 to 10000000 and prints how the UI maps values to x positions
 * and back.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.BoundedRangeModel;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.plaf.SliderUI;

public class LabelledSlider extends JSlider {

	public LabelledSlider(int min, int max, int val) {
		super(min, max, val);
		// Setting the UI after super replaces the one JSlider's constructor installed.
		SliderUI ui = new LabelledSliderUI(this);
		this.setUI(ui);
	}

	public LabelledSlider(BoundedRangeModel m) {
		super(m);
		SliderUI ui = new LabelledSliderUI(this);
		this.setUI(ui);
	}

	public LabelledSlider(int min, int max) {
		super(min, max);
		SliderUI ui = new LabelledSliderUI(this);
		this.setUI(ui);
	}

	public LabelledSlider(int or, int min,
			int max, int val) {
		super(or, min, max, val);
		SliderUI ui = new LabelledSliderUI(this);
		this.setUI(ui);
	}

	public void addGeometricLabels(Hashtable labels, int multiplier,
			int initialValue) {
		// Each label value is the previous one times multiplier, up to the maximum: initialValue
		// 100, multiplier 10 and maximum 10000000 give six labels, from 100 to 10000000. The loop
		// ends only once i passes getMaximum, so initialValue must be above 0 and multiplier above
		// 1.
		for (int i = initialValue; i <= getMaximum(); i *= multiplier) {
			labels.put(new Integer(i), new SliderLabel(this, "" + i, SwingConstants.CENTER));
		}
	}

	public LabelledSlider(int orientation) {
		super(orientation);
		SliderUI ui = new LabelledSliderUI(this);
		this.setUI(ui);
	}

	@Override
	public Hashtable createStandardLabels(int increment, int start) {
		// start must lie within the minimum and maximum, and increment must be positive.
		if ((start > getMaximum()) || (start < getMinimum())) {
			throw new IllegalArgumentException(ImageInfoPrinter.decode(""));
		}
		if (increment <= 0) {
			throw new IllegalArgumentException(IntHashMap.xorReverse(""));
		}
		SliderLabelTable labelTable = new SliderLabelTable(this, increment, start);
		// The old table is detached if it listens for property changes, so only the new table
		// receives them.
		if (getLabelTable() instanceof PropertyChangeListener && getLabelTable() != null) {
			removePropertyChangeListener(
					(PropertyChangeListener) getLabelTable());
		}
		addPropertyChangeListener(labelTable);
		return labelTable;
	}

	public LabelledSlider() {
		SliderUI ui = new LabelledSliderUI(this);
		this.setUI(ui);
	}

	public static void main(String[] argv) {
		final JFrame frame = new JFrame();
		frame.setSize(408, 408);
		JSlider slider = new LabelledSlider(100, 10000000, 1000);
		final JLabel label = new JLabel();
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		slider.setMajorTickSpacing(10);
		slider.setMinorTickSpacing(10);
		slider.addChangeListener(new SliderLabelListener(slider, label));
		frame.getContentPane().setLayout(
				new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
		frame.getContentPane().add(slider);
		frame.getContentPane().add(label);
		frame.setVisible(true);
		LabelledSliderUI ui = (LabelledSliderUI) slider
				.getUI();
		int i = 10;
		// Probes 10, 100, 1000, 10000 and 100000, printing each x position and the value read back
		// from it.
		while (i <= 100000) {
			System.out.println("" + i + " xPos: " + ui.xPositionForValue(i)
					+ " valueFor: "
					+ ui.valueForXPosition(ui.xPositionForValue(i)));
			i *= 10;
		}
	}
}

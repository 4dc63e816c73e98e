/*
 * Serves as a slider's label table that regenerates its own labels when the slider reports certain
 * property changes. Labels are produced by the slider's addGeometricLabels from the stored spacing
 * and minimum value. On a rebuild, entries that are not SliderLabel instances are set aside and
 * restored after regeneration, and this table is installed again on the event source.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JSlider;

public class SliderLabelTable extends Hashtable implements PropertyChangeListener {

    /**
     * True only when the constructor's starting value equals the slider minimum; it gates whether
     * later minimum changes are tracked.
     */
    public boolean labelsEnabled;
    public int minimumValue = 0;
    public int majorTickSpacing = 0;
    public final LabelledSlider slider;


    /**
	 * @param pce
	 *            The property change event described.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent pce)
	{
		if (pce.getPropertyName().equals(FlaggedValue.decodeText("")) && labelsEnabled) {
			minimumValue = slider.getMinimum();
		}

		if (pce.getPropertyName().equals(ImageInfo2.decodeText("")) || pce.getPropertyName().equals("")) {
			@SuppressWarnings("unchecked")
			Enumeration<Object> en = slider.getLabelTable().keys();
			Object key = null;
			// Entries are copied out first because the slider's label table may be this very
			// object, which is cleared next.
			Hashtable<Object, Object> buttons = new Hashtable<Object, Object> ();

			// 自前のラベル以外を退避します
			while (en.hasMoreElements()) {
				key = en.nextElement();
				final Object val = slider.getLabelTable().get(key);

				if (! (val instanceof SliderLabel)) {
					buttons.put(key, val);
				}
			}

			this.clear();
            slider.addGeometricLabels(this,majorTickSpacing,minimumValue);
			en = buttons.keys();

			// Restored entries are put after the generated ones, so at a shared key the restored
			// value wins.
			while (en.hasMoreElements()) {
				key = en.nextElement();
				this.put(key, buttons.get(key));
			}
			((JSlider) pce.getSource()).setLabelTable(this);


		}
	}

    /** @param source - slider
     * @param spacing - slider label spacing
     * @param initialValue - the minimum label value */
	public SliderLabelTable(LabelledSlider source, int spacing, int initialValue) {
		super();
		slider = source;
		labelsEnabled = false;
		majorTickSpacing = spacing;
		minimumValue = initialValue;
		// Overrides the false set two lines above, so that assignment has no lasting effect.
		labelsEnabled = initialValue == source.getMinimum();
        slider.addGeometricLabels(this,majorTickSpacing,initialValue);
	}
}

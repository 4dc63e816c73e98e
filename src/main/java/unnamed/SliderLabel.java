/*
 * Copies the slider's font once, at construction, so the label matches it; later font changes on
 * the slider are not followed.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JSlider;

/**
 * A label a {@link LabelledSlider} puts into its label table itself.
 */
public class SliderLabel extends JLabel {
    public SliderLabel(JSlider slider, String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
        setFont(slider.getFont());
    }
}

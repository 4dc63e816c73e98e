/*
 * Maps slider values to track pixels through the logarithm, so equal ratios take equal lengths of
 * track; the two overrides are inverses of each other up to rounding.
 */
package unnamed;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Slider look that places values on a logarithmic scale along the track, to
 * match the geometric labels of {@link LabelledSlider}.
 */
public class LabelledSliderUI extends BasicSliderUI {
    public LabelledSliderUI(JSlider slider) {
        super(slider);
    }

    private double fraction(int value) {
        double min = Math.log(slider.getMinimum());
        // Needs a positive minimum below the maximum; with range 1..100, value 10 gives (ln 10 -
        // 0) / ln 100 = 0.5, the middle of the track.
        return (Math.log(value) - min) / (Math.log(slider.getMaximum()) - min);
    }

    @Override
    public int xPositionForValue(int value) {
        // Clamps first, so values out of range sit at the track's ends.
        value = Math.max(slider.getMinimum(), Math.min(slider.getMaximum(), value));
        double f = slider.getInverted() ? 1 - fraction(value) : fraction(value);
        return trackRect.x + (int) Math.round(f * (trackRect.width - 1));
    }

    @Override
    public int valueForXPosition(int xPos) {
        // Clamps the pixel fraction to [0, 1] and exponentiates back, so with range 1..100 the
        // middle pixel gives e^(ln 100 / 2) = 10.
        double f = Math.max(0, Math.min(1, (xPos - trackRect.x) / (double) (trackRect.width - 1)));
        if (slider.getInverted()) {
            f = 1 - f;
        }
        double min = Math.log(slider.getMinimum());
        return (int) Math.round(Math.exp(min + f * (Math.log(slider.getMaximum()) - min)));
    }
}

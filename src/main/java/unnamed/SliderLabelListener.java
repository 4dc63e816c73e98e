package unnamed;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The SliderLabelListener class is a simple ChangeListener that updates the
 * text of the associated JSlider's label to reflect the JSlider's value.
 */
public class SliderLabelListener implements ChangeListener {
    
    public final JLabel label;
    public final JSlider slider;

    public SliderLabelListener( JSlider slider, JLabel label ){
        this.slider = slider;
        this.label = label;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        System.out.println("Value is now: " + slider.getValue());
        label.setText("Current value is: " + slider.getValue());
    }
}

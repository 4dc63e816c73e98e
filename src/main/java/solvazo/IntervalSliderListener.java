/*
 * Pushes each value of the source slider onto the options-section slider of cameraPanel2, in one
 * direction only.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Sync slider listener for the slider of the panel holder
 */
class IntervalSliderListener implements ChangeListener
{

    final MainFrame owner;

    IntervalSliderListener(MainFrame paramMainFrameSwap)
    {
        owner = paramMainFrameSwap;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {

        // The event source must be a JSlider.
        JSlider slider1 = (JSlider)e.getSource();

        JSlider slider2 = owner.cameraPanel2.getOptionsSection().getSlider();

        // A value is written only on a difference, so a slider that already matches is left
        // untouched.
        if (slider1.getValue() != slider2.getValue()) {

            slider2.setValue(slider1.getValue());

        }

    }

}

/*
 * Mirrors the source slider's value onto the basic-section slider of cameraPanel2 each time it
 * changes, in one direction.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Sync slider listener for settings panel 2
 */
class SliderSyncListener5 implements ChangeListener
{

    final MainFrame owner;

    SliderSyncListener5(MainFrame paramMainFrameSwap)
    {
        owner = paramMainFrameSwap;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {

        JSlider slider1 = (JSlider)e.getSource();

        JSlider slider2 = owner.cameraPanel2.getBasicSection().getSlider();

        // An equal value is left alone, so no redundant setValue is made.
        if(slider1.getValue() != slider2.getValue()) {

            slider2.setValue(slider1.getValue());

        }


    }
}

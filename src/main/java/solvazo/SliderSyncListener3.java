package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the info panel's slider in sync with the source slider.
 */
class SliderSyncListener3 implements ChangeListener {

    final MainFrame owner;

    @Override
    public void stateChanged(ChangeEvent e) {


        JSlider previewSlider = (JSlider) e.getSource();
        JSlider highlightSlider = owner.cameraPanel2.getOptionsSection().getSlider();
        // Only sync when the values differ
        if (previewSlider.getValue() != highlightSlider.getValue()) {
            highlightSlider.setValue(previewSlider.getValue());
        }

    }

    SliderSyncListener3(MainFrame _owner) {
        owner = _owner;
    }
}

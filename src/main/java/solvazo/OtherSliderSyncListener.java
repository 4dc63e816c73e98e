package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener class to sync presets slider with current scene slider
 */
class OtherSliderSyncListener implements ChangeListener      {

    final MainFrame owner;

    @Override
    public void stateChanged(ChangeEvent e) {
        JSlider currentSequenceSlider = (JSlider) e.getSource();
        JSlider presetSlider = owner.cameraPanel.getTab0Panel().getSlider();

        // Only sync when the values differ
        if (currentSequenceSlider.getValue() != presetSlider.getValue()) {
            presetSlider.setValue(currentSequenceSlider.getValue());
        }
    }

    OtherSliderSyncListener(MainFrame _owner) {
        super();
        owner = _owner;
    }
}

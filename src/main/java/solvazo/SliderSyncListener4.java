/*
 * Mirrors the source slider's value onto the camera menu panel's speed slider.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener4 implements ChangeListener {
   final MainFrame window;

   SliderSyncListener4(MainFrame mainFrame) {
      this.window = mainFrame;
   }

   @Override
   public void stateChanged(ChangeEvent event) {
      JSlider slider1 = (JSlider) event.getSource();
      JSlider slider2 = window.cameraPanel.getMenuPanel().getSpeedSlider();
      // The value is written only when the two differ, which stops a loop if the speed slider
      // notifies back into this listener.
      if (slider1.getValue() != slider2.getValue()) {
         slider2.setValue(slider1.getValue());
      }
   }
}

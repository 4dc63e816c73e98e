/*
 * Mirrors the clicked toggle's selection onto cameraPanel's checkbox0, so the two controls stay in
 * step.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class NestedToggleSyncListener implements ActionListener {
   final MainFrame owner;

   NestedToggleSyncListener(MainFrame owner) { this.owner = owner; }

   @Override
   public void actionPerformed(ActionEvent ev) {
      // The event source must be a JToggleButton, or the cast throws ClassCastException.
      JToggleButton thisToggle = (JToggleButton) ev.getSource();
      JToggleButton otherToggle = owner.cameraPanel.getCheckbox0();
      // setSelected runs only when the states differ, so no redundant change is made.
      if (thisToggle.isSelected() != otherToggle.isSelected()) {
         otherToggle.setSelected(thisToggle.isSelected());
      }
   }
}

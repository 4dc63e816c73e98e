/*
 * Makes cameraPanel2's fourth toggle follow the toggle that fired the action. It is set only when
 * the states differ, and a source that is not a JToggleButton fails the cast.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener3 implements ActionListener {
   final MainFrame owner;

   ToggleSyncListener3(MainFrame owner) { this.owner = owner; }

   @Override
   public void actionPerformed(ActionEvent ev) {
      JToggleButton thisToggle = (JToggleButton) ev.getSource();
      JToggleButton otherToggle = owner.cameraPanel2.getToggleFourth();
      if (thisToggle.isSelected() != otherToggle.isSelected()) {
         otherToggle.setSelected(thisToggle.isSelected());
      }
   }
}

/*
 * Enables or disables the frame's controls according to photos.allHaveAnalysisResult(), which is
 * rechecked each time the action fires.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RunActionAction extends AbstractAction {
   final MainFrame owner;

   RunActionAction(MainFrame owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent ev) {
      owner.setControlsEnabled(owner.photos.allHaveAnalysisResult());
   }
}

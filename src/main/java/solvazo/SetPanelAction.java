/*
 * A named action that asks the owner to select the previous group, passing true to
 * selectPreviousGroup.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SetPanelAction extends AbstractAction {
   final MainFrame owner;
   
   @Override
   public void actionPerformed(ActionEvent ev) {
      owner.selectPreviousGroup(true);
   }

   SetPanelAction(MainFrame owner, String s) {
      super(s);
      this.owner = owner;
   }
}

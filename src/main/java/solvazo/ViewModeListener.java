/*
 * Turns the photo view's fill-area mode on when the item becomes selected and off when it is
 * deselected, then refreshes the selection.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ViewModeListener implements ItemListener {
   final MainFrame owner;

   @Override
   public void itemStateChanged(ItemEvent e) {
      owner.photoView.setFillArea(e.getStateChange() == ItemEvent.SELECTED);
      owner.updateSelection();
   }

   ViewModeListener(MainFrame owner) { this.owner = owner; }
}

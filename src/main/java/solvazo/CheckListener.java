/*
 * Relays a checkbox toggle to the photo view, where selecting shows photos and deselecting hides
 * them, then refreshes the frame's selection state.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckListener implements ItemListener {
   final MainFrame window;

   CheckListener(MainFrame mainFrame) {
      this.window = mainFrame;
   }

   @Override
   public void itemStateChanged(ItemEvent event) {
      window.photoView.setShowPhotos(event.getStateChange() == ItemEvent.SELECTED);
      window.updateSelection();
   }
}

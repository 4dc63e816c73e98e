/*
 * Handles a window-closing request by deselecting autoToggle2 first and then calling
 * layoutMainWindow on the owner.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainWindowCloseListener extends WindowAdapter {
   final MainFrame owner;

   @Override
   public void windowClosing(WindowEvent ev) {
      owner.autoToggle2.setSelected(false);
      owner.layoutMainWindow();
   }

   MainWindowCloseListener(MainFrame owner) {
      super();
      this.owner = owner;
   }
}

/*
 * Swing action created with the given name; triggering it calls start on the frame's app object.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction extends AbstractAction {
   final MainFrame window;

   ResetAction(MainFrame mainFrame, String name) {
      super(name);
      this.window = mainFrame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      window.app.start();
   }
}

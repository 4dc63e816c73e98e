/*
 * Hides its dialog when an action fires; setVisible(false) leaves the dialog intact, so it can be
 * shown again later.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogCloseListener implements ActionListener {
   final JDialog dialog;
   final MainFrame owner;

   DialogCloseListener(MainFrame owner, JDialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent ev) {
      dialog.setVisible(false);
   }
}

/*
 * Relays each action event to the dialog's cancel handler, so any action source can trigger
 * cancellation.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder15 implements ActionListener {
   public final ConfirmDialog dialog;

   public void actionPerformed(ActionEvent event) {
      this.dialog.onCancel(event);
   }

   public ActionForwarder15(ConfirmDialog dialog) {
      this.dialog = dialog;
   }
}

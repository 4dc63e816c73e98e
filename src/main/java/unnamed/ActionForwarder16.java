/*
 * Passes every action event it receives straight to the export dialog's decreaseOverlap method, so
 * it can be registered as a listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder16 implements ActionListener {
   public final ExportDialog target;

   @Override
   public void actionPerformed(ActionEvent event) {
      this.target.decreaseOverlap(event);
   }

   public ActionForwarder16(ExportDialog target) {
      this.target = target;
   }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Wrapper class to adapt an action handler to an action listener.
 */
public class ForwardActionA implements ActionListener {

   /** The action handler. */
   public final AdjustmentPanel target;

   /**
    * Creates a forwarding action listener.
    *
    * @param target The action handler target.
    */
   public ForwardActionA(AdjustmentPanel target) {
      this.target = target;
   }

   /**
    * Forwards an action event.
    *
    * @param evt The event to forward.
    */
   @Override
   public void actionPerformed(ActionEvent evt) {
      target.onApplyClicked(evt);
   }
}

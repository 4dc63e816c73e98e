/*
 * Swing listener that, on any action, has the timelapse panel reapply its slider values with −1
 * for the first three arguments and true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionHandler implements ActionListener {
   public final TimelapseControlPanel target;

   @Override
   public void actionPerformed(ActionEvent event) {
      this.target.applySliderValues(-1, -1, -1, true);
   }

   public ActionHandler(TimelapseControlPanel target) {
      this.target = target;
   }
}

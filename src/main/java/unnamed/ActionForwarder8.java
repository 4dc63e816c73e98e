/*
 * Adapts Swing action events to an AdjustmentPanel by passing each event unchanged to its
 * increaseSecondUpper method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder8 implements ActionListener{
  public final AdjustmentPanel handler;

  public ActionForwarder8(AdjustmentPanel handler) {
    this.handler = handler;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    handler.increaseSecondUpper(e);
  }
}

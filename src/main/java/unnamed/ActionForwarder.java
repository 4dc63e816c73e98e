/*
 * Adapts a ConfirmDialog to the ActionListener interface, so each action event registered against
 * this listener reaches that dialog's onOk unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionForwarder that simply delegates calls to {@link ConfirmDialog#onOk(ActionEvent)}.
 */
public class ActionForwarder implements ActionListener
{
  /**
   * Fixed at construction; a null target only fails when an event arrives.
   */
  public final ConfirmDialog target;

  public ActionForwarder(ConfirmDialog target)
  {
    this.target = target;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    target.onOk(e);
  }
}

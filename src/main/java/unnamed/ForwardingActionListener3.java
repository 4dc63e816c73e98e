/*
 * Action listener that hands every event to the dialog's onCreateFolderToggled method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener3
  implements ActionListener
{
  public final TimelapseDialog target;

  public ForwardingActionListener3(TimelapseDialog targetObject)
  {
    target = targetObject;
  }

  public void actionPerformed(ActionEvent event) {
    target.onCreateFolderToggled(event);
  }
}

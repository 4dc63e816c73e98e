/*
 * An item listener that locks when the item becomes selected (state 1) and unlocks on any other
 * change.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleListener
    implements ItemListener {
  final MainFrame mainWindow;

  @Override
  public void itemStateChanged(ItemEvent e) {
    this.mainWindow.toggleLock(e.getStateChange() == 1);
  }

  ToggleListener(MainFrame mainWindow) {
    this.mainWindow = mainWindow;
  }
}

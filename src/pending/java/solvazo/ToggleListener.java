package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleListener
    implements ItemListener {
  final MainWindow mainWindow;

  @Override
  public void itemStateChanged(ItemEvent e) {
    this.mainWindow.toggleLock(e.getStateChange() == 1);
  }

  ToggleListener(MainWindow mainWindow) {
    this.mainWindow = mainWindow;
  }
}

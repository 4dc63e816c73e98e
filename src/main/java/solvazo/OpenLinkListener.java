/*
 * An action handler that asks the main window to open one fixed address string whenever the action
 * fires.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.PointSeries;

class OpenLinkListener
    implements ActionListener {
  final MainFrame mainWindow;

  @Override
  public void actionPerformed(ActionEvent e) {
    this.mainWindow.openUrl(PointSeries.unscramble(""));
  }

  OpenLinkListener(MainFrame mainWindow) {
    this.mainWindow = mainWindow;
  }
}

package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.PointSeries;

class OpenLinkListener
    implements ActionListener {
  final MainWindow mainWindow;

  @Override
  public void actionPerformed(ActionEvent e) {
    this.mainWindow.openUrl(PointSeries.unscramble(""));
  }

  OpenLinkListener(MainWindow mainWindow) {
    this.mainWindow = mainWindow;
  }
}

package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.LRFileChooserUI;

class SaveActionListener
    implements ActionListener {
  final MainWindow mainWindow;

  @Override
  public void actionPerformed(ActionEvent e) {
    if ((SolvaZoMain.config.getResourceId()) && (SolvaZoMain.config.isVersionSixPlus())) {
      this.mainWindow.controller.saveFile(((LRFileChooserUI)this.mainWindow.fileChooser.getUI()).getCurrentFile());
    } else {
      this.mainWindow.showConfirmDialog(null, null, true);
    }
  }

  SaveActionListener(MainWindow mainWindow) {
    this.mainWindow = mainWindow;
  }
}

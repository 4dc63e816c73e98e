package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.Fingerprint;
import unnamed.LRFileChooserUI;

class ImportActionListener
    implements ActionListener {
  final MainWindow mainWindow;

  @Override
  public void actionPerformed(ActionEvent e) {
    if ((SolvaZoMain.config.getResourceId()) && (SolvaZoMain.config.isVersionSixPlus())) {
      this.mainWindow.controller.process(((LRFileChooserUI)this.mainWindow.fileChooser.getUI()).getCurrentFile(), true, true);
    } else {
      this.mainWindow.showConfirmDialog(Messages.lookup(new Fingerprint(new long[0]).toString()), null, true);
    }
  }

  ImportActionListener(MainWindow mainWindow) {
    this.mainWindow = mainWindow;
  }
}

/*
 * An action handler that, for a licensed pro configuration, converts the folder of the chooser's
 * current file. Otherwise it shows a confirm dialog whose message is looked up from a Fingerprint
 * string.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.Fingerprint;
import unnamed.LRFileChooserUI;

class ImportActionListener
    implements ActionListener {
  final MainFrame mainWindow;

  @Override
  public void actionPerformed(ActionEvent e) {
    if ((SolvaZoMain.config.isLicensed()) && (SolvaZoMain.config.isPro())) {
      this.mainWindow.folderProcessor.convertFolder(((LRFileChooserUI)this.mainWindow.fileChooser.getUI()).getCurrentFile(), true, true);
    } else {
      this.mainWindow.showConfirmDialog(Messages.lookup(new Fingerprint(new long[0]).toString()), null, true);
    }
  }

  ImportActionListener(MainFrame mainWindow) {
    this.mainWindow = mainWindow;
  }
}

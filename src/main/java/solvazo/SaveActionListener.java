/*
 * An action handler that, for a licensed pro configuration, processes the directory of the
 * chooser's current file. Otherwise it shows the confirm dialog with null message and title.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.LRFileChooserUI;

class SaveActionListener
    implements ActionListener {
  final MainFrame mainWindow;

  @Override
  public void actionPerformed(ActionEvent e) {
    if ((SolvaZoMain.config.isLicensed()) && (SolvaZoMain.config.isPro())) {
      this.mainWindow.folderProcessor.processDirectory(((LRFileChooserUI)this.mainWindow.fileChooser.getUI()).getCurrentFile());
    } else {
      this.mainWindow.showConfirmDialog(null, null, true);
    }
  }

  SaveActionListener(MainFrame mainWindow) {
    this.mainWindow = mainWindow;
  }
}

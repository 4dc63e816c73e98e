/*
 * Queues the folder currently shown in the file chooser for processing when the configuration
 * reports both a license and the pro tier; otherwise it shows a confirmation dialog with a
 * looked-up message.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.Fingerprint;
import unnamed.LRFileChooserUI;

class ExportActionListener2 implements ActionListener {
   final MainFrame window;

   ExportActionListener2(MainFrame mainFrame) {
      this.window = mainFrame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      if (SolvaZoMain.config.isLicensed() && SolvaZoMain.config.isPro()) {
         // The cast assumes the chooser has an LRFileChooserUI installed; any other UI throws
         // ClassCastException.
         window.folderProcessor.queueFolder(((LRFileChooserUI) window.fileChooser.getUI()).getCurrentFile(),
               true, true, true);
      } else
         window.showConfirmDialog(Messages.lookup(
               new Fingerprint(new long[0]).toString()), (String) null, true);
   }
}

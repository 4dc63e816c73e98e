/*
 * Opens the chooser's current file with the desktop's default application. When the desktop API is
 * unsupported nothing happens. An IOException is shown to the user with its message and logged
 * with its stack trace.
 */
package solvazo;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import unnamed.FlaggedValue;
import unnamed.LRFileChooserUI;

class OpenFileListener implements ActionListener {
   final MainFrame window;

   OpenFileListener(MainFrame mainFrame) {
      window = mainFrame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      LRFileChooserUI v4 = (LRFileChooserUI) window.fileChooser.getUI();
      File file = v4.getCurrentFile();
      if (Desktop.isDesktopSupported()) {
         try {
            Desktop.getDesktop().open(file);
         } catch (IOException ex) {
            window.showMessage(Messages.lookup(FlaggedValue.decodeText("")), ex.getMessage());
            MainFrame.logger.error(ex.getMessage(), ex);
         }
      }
   }
}

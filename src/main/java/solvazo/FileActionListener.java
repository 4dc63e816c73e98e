/*
 * Opens the frame's file dialog for the file currently shown in the chooser, titled with a
 * looked-up message, a space and the file's name.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ActionText;
import unnamed.LRFileChooserUI;

class FileActionListener implements ActionListener {
   final MainFrame window;

   FileActionListener(MainFrame mainFrame) {
      this.window = mainFrame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      LRFileChooserUI v2 = (LRFileChooserUI) window.fileChooser.getUI();
      File file = v2.getCurrentFile();
      // The chooser must have a current file when the action fires, since getName is called on it.
      window.openFileDialog(Messages.lookup(ActionText.decode("")) + " " + file.getName(), file, true);
   }
}

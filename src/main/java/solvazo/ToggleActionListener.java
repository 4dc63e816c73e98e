/*
 * Acts on the chooser's current file. For the output folder, it checks the auto checkbox exactly
 * when the sequence cache has no frames. For any other folder, it reads a numeric setting stored
 * for that file and writes back the flipped value.
 */
package solvazo;

import unnamed.CorruptDocumentException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.LRFileChooserUI;
import unnamed.RealVector;
import unnamed.SequenceSettings;

class ToggleActionListener implements ActionListener {
   final MainFrame window;

   ToggleActionListener(MainFrame mainFrame) {
      this.window = mainFrame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      LRFileChooserUI v0 = (LRFileChooserUI) window.fileChooser.getUI();
      File file = v0.getCurrentFile();
      if (file.getPath().equals(window.getOutputPath()))
         window.cameraPanel.getMenuPanel().getAutoCheckBox().setSelected(window.getPhotoSequence().getCache().getFrameCount() == 0);
      else {
         String c = SequenceSettings.getSetting(file, CorruptDocumentException.I(""));
         // A missing or unparsable value counts as 0.
         int count = 0;
         if (c != null) {
            try {
               count = Integer.parseInt(c);
            } catch (NumberFormatException e) {
            }
         }
         // Only 1 maps to 0; every other value, such as 0 or 7, becomes 1.
         count = count == 1 ? 0 : 1;
         SequenceSettings.setSetting(((LRFileChooserUI) window.fileChooser.getUI()).getCurrentFile(), RealVector.decodeString(""),
               "" + count);
      }
   }
}

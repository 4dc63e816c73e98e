/*
 * Collects the recorded file paths that still exist on disk and shows them in a message list
 * dialog centered on the main frame, together with the output path. Paths whose file is missing
 * are written back to the sequence properties under a separate key and logged at debug level.
 */
package solvazo;

import unnamed.XmpWriter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.MessageListDialog;
import unnamed.MetadataReader;

class OpenFilesListener implements ActionListener {
   final MainFrame window;

   OpenFilesListener(MainFrame mainFrame) {
      this.window = mainFrame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      String[] files = window.getPhotoSequence().getProperties().getValues(XmpWriter.I(""));
      // The Vector keeps the surviving paths in their stored order.
      Vector<String> list = new Vector<String>();
      for (String path : files) {
         if (new File(path).exists())
            list.add(path);
         else {
            // drop entries whose file no longer exists
            window.getPhotoSequence().getProperties().setValue(MetadataReader.unscrambleString(""), path);
            MainFrame.logger.debug("" + path);
         }
      }
      files = list.toArray(new String[0]);

      // An empty result skips the dialog entirely.
      if (files != null && files.length != 0) {
         MessageListDialog dialog = new MessageListDialog(SolvaZoMain.mainFrame, true, files,
               window.getOutputPath());
         dialog.setLocationRelativeTo(SolvaZoMain.mainFrame);
         dialog.setVisible(true);
      }
   }
}

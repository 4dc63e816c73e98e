/*
 * Copies a source tree to a target in the background. doInBackground refreshes the source's file
 * view with true, runs the copy and shows a message when the copy returns a positive count. done
 * then reports empty progress, refreshes selection, refreshes the source view with false and
 * resets the frame's file action.
 */
package solvazo;

import unnamed.BufferBoundsException;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.DecodeException2;
import unnamed.FileNames;

class FileCopyTask extends BackgroundTask<String, Void> {
   final File           source;
   final File           target;
   final MainFrame      window;

   FileCopyTask(MainFrame mainFrame, String label, boolean flag, File sourceFile, File targetFile) {
      super(label, flag);

      window = mainFrame;
      source = sourceFile;
      target = targetFile;
   }

   @Override
   protected void done() {
      MainFrame.showProgress2(BufferBoundsException.I(""), "", 0, 0);
      window.updateSelection();
      window.refreshFileView(source, false);
      window.resetFileAction();
   }

   @Override
   protected String doInBackground() {
      window.refreshFileView(source, true);

      // Any result above zero triggers the message; zero or a negative result finishes without
      // one.
      if (FileNames.copyTree(source, target) > 0)
         window.showMessage(
               Messages.lookup(DecodeException2.decodeString("")),
               Messages.lookup(BufferBoundsException.I("")));
      return DecodeException2.decodeString("");
   }
}

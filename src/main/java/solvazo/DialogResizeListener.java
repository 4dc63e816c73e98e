/*
 * Watches the text area's component hierarchy and, on each change, makes the enclosing dialog
 * resizable if it is not already. Windows that are not dialogs, and a missing ancestor, are left
 * alone.
 */
package solvazo;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

class DialogResizeListener implements HierarchyListener {
   final JTextArea      textArea;
   final MainFrame      window;

   DialogResizeListener(MainFrame mainFrame, JTextArea jTextArea) {
      window = mainFrame;
      textArea = jTextArea;
   }

   @Override
   public void hierarchyChanged(HierarchyEvent e) {
      // The lookup runs on every hierarchy event, so it takes effect once the area sits inside a
      // dialog; a null ancestor fails the instanceof test.
      Window w = SwingUtilities.getWindowAncestor(textArea);
      if (w instanceof Dialog) {
         Dialog d = (Dialog) w;
         if (!d.isResizable()) {
            d.setResizable(true);
         }
      }
   }
}

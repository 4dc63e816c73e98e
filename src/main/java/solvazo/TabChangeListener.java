/*
 * On a tabbed pane state change, reapplies the flat tab label setup to that pane; events from any
 * other source are ignored.
 */
package solvazo;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {
   final MainFrame window;

   TabChangeListener(MainFrame mainFrame) {
      this.window = mainFrame;
   }

   @Override
   public void stateChanged(ChangeEvent event) {
      if (event.getSource() instanceof JTabbedPane) {
         JTabbedPane tabs = (JTabbedPane) event.getSource();
         unnamed.FlatTabbedPaneUI.setupLabels(tabs);
      }
   }
}

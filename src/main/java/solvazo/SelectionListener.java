/*
 * Keeps the frame in step with table selection changes. On every event, any running task is
 * stopped and the selection state is updated. The chart, slider and settings table rows are
 * refreshed only once the selection stops adjusting.
 */
package solvazo;

import javax.swing.DefaultListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {
   final MainFrame window;

   SelectionListener(MainFrame mainFrame) {
      this.window = mainFrame;
   }

   @Override
   public void valueChanged(ListSelectionEvent event) {
      window.stopTask();
      if (!event.getValueIsAdjusting()) {
         window.repaintChart();
         // The lead index drives the slider and is -1 when nothing is selected, which the range
         // check below guards against.
         int selectedIndex = ((DefaultListSelectionModel) event.getSource()).getLeadSelectionIndex();
         window.slider.setValue(selectedIndex);
         // Column 1 is refreshed for each row in the event's changed range, both ends included.
         for (int i = event.getFirstIndex(); i <= event.getLastIndex(); i++) {
            window.getSettingsPanel().fireTableCellUpdated(i, 1);
         }
         if (selectedIndex >= 0 && selectedIndex < window.getSettingsPanel().getRowCount()) {
            window.getSettingsPanel().fireTableRowsUpdated(selectedIndex, selectedIndex);
         }
      }
      window.updateSelection();
   }
}

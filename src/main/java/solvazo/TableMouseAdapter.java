/*
 * Sets the table's selection back to the row shown by the slider after mouse clicks and releases.
 * A release keeps a multi-row selection and then refreshes column 1 of the settings table.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter extends MouseAdapter {
   final MainFrame window;

   TableMouseAdapter(MainFrame mainFrame) {
      super();
      window = mainFrame;
   }

   @Override
   public void mouseClicked(MouseEvent event) {
      int index = window.slider.getValue();
      if (event.getClickCount() == 2) {
      }
      window.photoTable.getSelectionModel().setSelectionInterval(index, index);
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      int index = window.slider.getValue();
      // Zero or one selected row is replaced by the slider's row; two or more selected rows are
      // kept.
      if (window.photoTable.getSelectedRowCount() <= 1) {
         window.photoTable.getSelectionModel().setSelectionInterval(index, index);
      }
      window.getSettingsPanel().refreshColumn(1);
   }
}

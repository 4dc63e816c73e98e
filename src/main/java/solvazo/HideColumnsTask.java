/*
 * Collapses every table column past the fixed and editable ones to zero width, then repaints the
 * header to match.
 */
package solvazo;

import javax.swing.table.TableColumn;

class HideColumnsTask implements Runnable {
   final MainFrame window;

   HideColumnsTask(MainFrame mainFrame) {
      this.window = mainFrame;
   }

   @Override
   public void run() {
      // collapse every column after the fixed and editable ones
      for (int c = PhotoTableModel.fixedColumnCount + PhotoTableModel.firstEditableColumn; c < window.photoTable.getColumnCount(); c++) {
         TableColumn tc = window.photoTable.getColumnModel().getColumn(c);
         tc.setMinWidth(0);
         tc.setPreferredWidth(0);
      }
      window.photoTable.getTableHeader().repaint();
   }
}

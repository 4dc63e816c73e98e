/*
 * Highlights or clears the header renderers of a range of photo table columns when a toggle
 * changes state.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.photo.PhotoEntry;

import unnamed.ColumnHeaderRenderer;
import unnamed.MapUtil;
import unnamed.PackBitsCodec;

class HeaderToggleListener
    implements ItemListener {
  final MainFrame mainWindow;

  @Override
  public void itemStateChanged(ItemEvent e) {
    // The range comes from two column lookups and is inclusive. If the start index is greater than
    // the end, the loop does nothing.
    int startIndex = PhotoEntry.findColumn(PackBitsCodec.unscrambleString(""));
    int endIndex = PhotoEntry.findColumn(MapUtil.decodeString(""));
    for (int i = startIndex; i <= endIndex; i++) {
      // Column indices are offset by fixedColumnCount. For example, with 2 fixed columns, index 3
      // maps to column 5.
      ColumnHeaderRenderer renderer = (ColumnHeaderRenderer)this.mainWindow.photoTable.getColumnModel().getColumn(PhotoTableModel.fixedColumnCount + i).getHeaderRenderer();
      // ItemEvent.DESELECTED is 2, so deselecting highlights the headers and selecting clears
      // them.
      if (e.getStateChange() != 2) {
        renderer.clearHighlight();
      } else {
        renderer.highlight();
      }
    }
  }

  HeaderToggleListener(MainFrame mainWindow) {
    this.mainWindow = mainWindow;
  }
}

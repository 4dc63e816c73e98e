package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.photo.PhotoEntry;

import unnamed.HeaderRenderer;
import unnamed.MapUtil;
import unnamed.PackBitsCodec;

class HeaderToggleListener
    implements ItemListener {
  final MainWindow mainWindow;

  @Override
  public void itemStateChanged(ItemEvent e) {
    int startIndex = PhotoEntry.indexOfSetting(PackBitsCodec.unscrambleString(""));
    int endIndex = PhotoEntry.indexOfSetting(MapUtil.decodeString(""));
    for (int i = startIndex; i <= endIndex; i++) {
      HeaderRenderer renderer = (HeaderRenderer)this.mainWindow.photoTable.getColumnModel().getColumn(PhotoTableModel.fixedColumnCount + i).getHeaderRenderer();
      if (e.getStateChange() != 2) {
        renderer.clearHighlight();
      } else {
        renderer.highlight();
      }
    }
  }

  HeaderToggleListener(MainWindow mainWindow) {
    this.mainWindow = mainWindow;
  }
}

/*
 * Copies a toggle button's selection onto the fourth camera-panel toggle, writing only when the
 * two differ. The event source must be a JToggleButton, or the cast throws.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener5
    implements ActionListener {
  final MainFrame mainWindow;

  @Override
  public void actionPerformed(ActionEvent e) {
    JToggleButton srcButton = (JToggleButton)e.getSource();
    
    JToggleButton otherButton = this.mainWindow.cameraPanel2.getToggleFourth();
    
    if (srcButton.isSelected() != otherButton.isSelected())
    {
      otherButton.setSelected(srcButton.isSelected());
    }
  }

  ToggleSyncListener5(MainFrame mainWindow) {
    this.mainWindow = mainWindow;
  }
}

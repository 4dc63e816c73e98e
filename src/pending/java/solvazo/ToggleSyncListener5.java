package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener5
    implements ActionListener {
  final MainWindow mainWindow;

  @Override
  public void actionPerformed(ActionEvent e) {
    JToggleButton srcButton = (JToggleButton)e.getSource();
    
    JToggleButton otherButton = this.mainWindow.getInfoPanel().getControls().getToggle();
    
    if (srcButton.isSelected() != otherButton.isSelected())
    {
      otherButton.setSelected(srcButton.isSelected());
    }
  }

  ToggleSyncListener5(MainWindow mainWindow) {
    this.mainWindow = mainWindow;
  }
}

package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that creates the dialog if needed and switches the window state depending on the dialog's visibility.
 */
class ToggleVisibilityListener implements ActionListener {

  final MainFrame owner;

  @Override
  public void actionPerformed(ActionEvent e) {
    // Execute when button is pressed
    if (owner.getSettingsDialog() == null) {
      owner.showSettingsDialog2();
    }
    if (owner.getSettingsDialog().isVisible()) {
      owner.getSettingsDialog().setVisible(false);
    }
    else {
      owner.showSettingsDialog2();
    }
  }

  ToggleVisibilityListener(MainFrame _owner) {
    owner = _owner;
  }
}

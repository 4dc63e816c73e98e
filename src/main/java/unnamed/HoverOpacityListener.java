package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Makes the button opaque while the mouse is over it.
 * 
 */
public class HoverOpacityListener extends MouseAdapter {

  public final FlatToggleButton panel;

  /**
   * Initialize the listener for the given button.
   * 
   * @param panel
   *          to switch opacity on
   */
  public HoverOpacityListener(final FlatToggleButton panel) {
    this.panel = panel;
  }


  @Override
  public void mouseExited(final MouseEvent arg0) {
    this.panel.setOpaque(false);
  }

  @Override
  public void mouseEntered(final MouseEvent arg0) {
    this.panel.setOpaque(true);
  }


}

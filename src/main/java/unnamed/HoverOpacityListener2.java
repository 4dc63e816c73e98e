/*
 * Makes the held EmptyBorderButton opaque while the mouse is over it and non-opaque once it
 * leaves, by calling setOpaque on enter and on exit.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class HoverOpacityListener2 extends MouseAdapter {
    public final EmptyBorderButton target;

    public HoverOpacityListener2(EmptyBorderButton target) {
        super();
        this.target = target;
    }

    @Override
    public void mouseExited(MouseEvent e) {
        target.setOpaque(false);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        target.setOpaque(true);
    }
}

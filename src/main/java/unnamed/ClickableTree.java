/*
 * Lets a subclass see every mouse event before JTree's own handling, which still runs afterwards
 * whatever onMouseEvent does.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTree;

// A tree that hands each of its mouse events to onMouseEvent before handling it itself.
public abstract class ClickableTree extends JTree {

    public abstract void onMouseEvent(MouseEvent event);

    @Override
    protected void processMouseEvent(MouseEvent event) {
        onMouseEvent(event);
        super.processMouseEvent(event);
    }
}

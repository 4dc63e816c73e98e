/*
 * Runs the click handler's position-to-photo mapping on every drag event, so the selection follows
 * the pointer across the graph panel.
 */
package solvazo.photo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Follows a drag over the graph view with the selected photo.
 */
class MouseDragHandler extends MouseMotionAdapter {
    final PhotoGraphPanel panel;

    MouseDragHandler(PhotoGraphPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        MouseClickHandler.selectAt(panel, e.getX());
    }
}

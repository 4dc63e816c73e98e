/*
 * Maps a horizontal mouse position on the graph panel to a photo index, with indexes spread evenly
 * across the panel's width. It then selects that photo's row in the main frame's photo table and
 * tells the frame which row was chosen.
 */
package solvazo.photo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import solvazo.SolvaZoMain;

/**
 * Selects the photo under a click in the graph view: the view spreads the photos over its width.
 */
class MouseClickHandler extends MouseAdapter {
    final PhotoGraphPanel panel;

    MouseClickHandler(PhotoGraphPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        selectAt(panel, e.getX());
    }

    static void selectAt(PhotoGraphPanel panel, int x) {
        int n = panel.photos == null ? 0 : panel.photos.size();
        // Returning early here also keeps the division below from dividing by a zero width.
        if (n == 0 || panel.getWidth() == 0) {
            return;
        }
        // For example, 5 photos on a 400-pixel panel with x=150 give 150*4/400 = 1.5, which rounds
        // to index 2.
        int index = n == 1 ? 0 : Math.round((float) x * (n - 1) / panel.getWidth());
        // Positions left or right of the panel, as while dragging, clamp to the first or last
        // photo.
        index = Math.max(0, Math.min(n - 1, index));
        JTable table = SolvaZoMain.mainFrame.getPhotoTable();
        // The index counts photos in model order; converting it to a view row selects the right
        // row when the table is sorted.
        int row = table.convertRowIndexToView(index);
        table.setRowSelectionInterval(row, row);
        SolvaZoMain.mainFrame.selectPhoto(row);
    }
}

/*
 * Keeps a FileDropList from holding a lasting selection by clearing it whenever a change settles.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The entry of a FileDropList is a drag handle, not a choice (its renderer draws it the same
 * either way): once a selection settles it is cleared again.
 */
public class SelectionHandler implements ListSelectionListener {
    public final FileDropList owner;

    public SelectionHandler(FileDropList owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Clearing fires a new event that finds the selection empty, so it does not repeat;
        // adjusting events are left alone until the change settles.
        if (!e.getValueIsAdjusting() && !owner.isSelectionEmpty()) {
            owner.clearSelection();
        }
    }
}

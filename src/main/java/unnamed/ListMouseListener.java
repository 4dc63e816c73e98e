/*
 * Holds only the target dialog and passes each click to its onListClicked unchanged; other mouse
 * events fall to MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hands clicks on the list of a MessageListDialog to the dialog.
 */
public class ListMouseListener extends MouseAdapter {
    public final MessageListDialog target;

    public ListMouseListener(MessageListDialog target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        this.target.onListClicked(event);
    }
}

/*
 * Forwards the button's action event to closeDialog of the MessageListDialog given at
 * construction, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes a MessageListDialog.
 */
public class CloseButtonListener implements ActionListener {
    public final MessageListDialog target;

    public CloseButtonListener(MessageListDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.target.closeDialog(event);
    }
}

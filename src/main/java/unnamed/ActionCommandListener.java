/*
 * Handles an action event by opening a dialog through MessageDialogs.showMessageTyped, parented to
 * MainFrame.instance, with the stored actionName, a message looked up in Messages, and type
 * argument 1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.MainFrame;
import solvazo.Messages;

public class ActionCommandListener implements ActionListener {
    public final String actionName;
    public final ActionOwner target;

    @Override
    public void actionPerformed(ActionEvent event) {
        MessageDialogs.showMessageTyped(MainFrame.instance, this.actionName, Messages.lookup(StringCipher.decode("")), 1);
    }

    public ActionCommandListener(ActionOwner target, String actionName) {
        this.target = target;
        this.actionName = actionName;
    }
}

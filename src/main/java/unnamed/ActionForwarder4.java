/*
 * Forwards every action event it receives, unchanged, to the fourth-action handler of the input
 * dialog panel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder4 implements ActionListener {
    public final InputDialogPanel delegate;

    public ActionForwarder4(InputDialogPanel delegate) {
        this.delegate = delegate;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.delegate.onFourthAction(event);
    }
}

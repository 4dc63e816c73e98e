/*
 * Forwards every action event it receives to the onCancel method of the FileListPanel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate6 implements ActionListener {
    public final FileListPanel delegate;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
    this.delegate.onCancel(actionEvent);
}

    public ActionDelegate6(FileListPanel delegate) {
        this.delegate = delegate;
    }
}

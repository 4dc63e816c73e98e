/*
 * Action listener that hands each action event it receives, unchanged, to onOk of the
 * FileChooserDialog given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder13 implements ActionListener {
    public final FileChooserDialog target;

    public ActionForwarder13(FileChooserDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.target.onOk(event);
    }
}

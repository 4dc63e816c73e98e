/*
 * Passes each action event it receives straight to the onThirdAction method of the
 * InputDialogPanel supplied when it was built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder19 implements ActionListener {


    public ActionForwarder19(InputDialogPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onThirdAction(e);
    }

    public final InputDialogPanel target;
}

/*
 * Passes every action event it receives on to the held ExportDialog's decreaseRightSlider method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder9 implements ActionListener {

    public final ExportDialog handler;

    public ActionForwarder9(ExportDialog handler) {
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        handler.decreaseRightSlider(event);
    }
}
